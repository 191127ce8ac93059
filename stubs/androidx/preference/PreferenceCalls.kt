// Stand-in: androidx.preference's Preference under the shrunk member name the account screens'
// click callback reads (k = isEnabled).
package androidx.preference

fun Preference.k(): Boolean = isEnabled
