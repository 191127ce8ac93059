// Stands in for the crash reporter's analytics event receiver under its shrunk name (crash
// reporting is not rebuilt): `a(params, name)` = onEvent.
package ec

import android.os.Bundle

interface b_2 {
    fun a(bundle: Bundle, name: String)
}
