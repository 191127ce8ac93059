// Stands in for a library class under a shrunk name that app/core/SearchAnalyticsHelper only
// stores (the merged member that used it is not in the app): a plain type.
package d7

class a_2
