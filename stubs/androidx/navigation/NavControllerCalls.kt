// Stand-in: androidx.navigation's NavController under the shrunk member names the app's listeners
// call on what androidx.activity.k_2.N returns (p = popBackStack(destinationId, inclusive),
// m = navigate(resId, args, navOptions)), handing on to the real controller.
package androidx.navigation

import android.os.Bundle

class NavControllerCalls(val controller: NavController) {
    fun p(destinationId: Int, inclusive: Boolean): Boolean = controller.popBackStack(destinationId, inclusive)

    fun m(resId: Int, args: Bundle?, navOptions: NavOptions?) = controller.navigate(resId, args, navOptions)
}
