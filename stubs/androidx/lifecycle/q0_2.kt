// Stand-in: androidx.lifecycle.ViewModelProvider under its shrunk name; b_2 is its Factory with
// the shrunk member names (a = create(Class), b = create(Class, extras)) the app's files override.
package androidx.lifecycle

import app.core.MutableExtras

class q0_2 {
    interface b_2 : ViewModelProvider.Factory {
        fun <T : ViewModel> a(modelClass: Class<T>): T

        fun <T : ViewModel> b(modelClass: Class<T>, extras: MutableExtras): T

        override fun <T : ViewModel> create(modelClass: Class<T>): T = a(modelClass)
    }
}
