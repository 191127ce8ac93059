/*
 * Wraps NavController calls for click handlers. navigateTo compares the current destination's id
 * with the target and skips navigate when they match; navigateToDeepLink passes the request on
 * unchanged.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest

/**
 * Navigation from a screen's click listeners: a second click that arrives while the destination
 * is already shown adds no second copy of it.
 */
object NavigationUtils {
    fun navigateTo(navController: NavController, destinationId: Int) {
        // With no current destination, null differs from any id, so navigation goes ahead.
        if (navController.currentDestination?.id != destinationId) {
            navController.navigate(destinationId)
        }
    }

    /** Opens the destination whose deep link matches the request; an unmatched one throws. */
    fun navigateToDeepLink(navController: NavController, request: NavDeepLinkRequest) {
        navController.navigate(request)
    }
}
