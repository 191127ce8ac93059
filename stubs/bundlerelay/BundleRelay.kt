// Stand-in: a library type under a shrunk name whose delegate the app's merged callback hands a
// saved Bundle to (the library it came from is not identified).
package bundlerelay

import android.os.Bundle

class BundleRelay(val delegate: Receiver) {
    fun interface Receiver {
        fun receive(bundle: Bundle)
    }
}
