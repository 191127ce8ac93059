package app.navigation

import androidx.navigation.NavControllerCalls
import androidx.navigation.NavDeepLinkRequest

/**
 * Navigation from a screen's click listeners: a second click that arrives while the destination
 * is already shown adds no second copy of it.
 */
object NavigationUtils {
    fun navigateTo(navController: NavControllerCalls, destinationId: Int) {
        if (navController.controller.currentDestination?.id != destinationId) {
            navController.controller.navigate(destinationId)
        }
    }

    /** Opens the destination whose deep link matches the request; an unmatched one throws. */
    fun navigateToDeepLink(navController: NavControllerCalls, request: NavDeepLinkRequest) {
        navController.controller.navigate(request)
    }
}
