/*
 * Navigates on a settings preference click by the kind fixed at construction: 0 goes to the
 * accounts screen, 1 follows a deep link to the sample sources, and any other value goes to the
 * backup and restore preferences.
 */
package app.settings

import android.net.Uri

import androidx.activity.k_2
import androidx.navigation.NavDeepLinkRequest
import androidx.preference.Preference

import app.navigation.NavigationUtils

import com.dorroro.ads.R
import com.dorroro.setting.SettingsFragment

class SettingsPreferenceListener(
    private val fragment: SettingsFragment,
    private val kind: Int
) : androidx.preference.e_2 {
    override fun f(preference: Preference) {
        when (kind) {
            0 -> {
                NavigationUtils.navigateTo(k_2.N(fragment), R.id.accountsFragment)
            }

            // Unlike the other two cases, this one matches a destination by URI rather than by
            // destination id.
            1 -> {
                val uri = Uri.parse("mmat://sources/sample")
                val request = NavDeepLinkRequest(uri, null, null)
                NavigationUtils.navigateToDeepLink(k_2.N(fragment), request)
            }

            else -> {
                NavigationUtils.navigateTo(k_2.N(fragment), R.id.backupRestorePreferenceFragment)
            }
        }
    }
}
