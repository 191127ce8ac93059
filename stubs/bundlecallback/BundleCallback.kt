// Stand-in: a library callback interface under a shrunk name, with the one member the app's merged
// callback implements (the library it came from is not identified).
package bundlecallback

import android.os.Bundle

interface BundleCallback {
    fun saveInstanceState(p0: Bundle)
}
