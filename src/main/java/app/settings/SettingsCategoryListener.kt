/*
 * Navigates from the settings fragment when a preference is clicked, with the destination fixed by
 * the kind passed at construction: 0 opens the categories screen, and any other value follows a
 * deep link to the player list.
 */
package app.settings

import android.net.Uri

import androidx.activity.k_2
import androidx.navigation.NavDeepLinkRequest
import androidx.preference.Preference

import app.navigation.NavigationUtils

import com.dorroro.ads.R
import com.dorroro.setting.SettingsFragment

class SettingsCategoryListener(
    private val fragment: SettingsFragment,
    private val kind: Int
) : androidx.preference.e_2 {
    override fun f(preference: Preference) {
        when (kind) {
            0 -> {
                NavigationUtils.navigateTo(k_2.N(fragment), R.id.categoriesFragment)
            }

            else -> {
                val uri = Uri.parse("mmat://player/playerlist")
                // Only the URI is set; the action and MIME type are null.
                val request = NavDeepLinkRequest(uri, null, null)
                NavigationUtils.navigateToDeepLink(k_2.N(fragment), request)
            }
        }
    }
}
