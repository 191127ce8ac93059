// Stand-in: androidx.lifecycle.ViewModel under the shrunk name the app's Kotlin files use.
package androidx.lifecycle

typealias n0_2 = ViewModel
