/*
 * Reacts to a preference click by navigating from the settings fragment to the media content
 * preference destination through NavigationUtils.navigateTo.
 */
package app.settings

import androidx.activity.k_2
import androidx.preference.Preference

import app.navigation.NavigationUtils

import com.dorroro.ads.R
import com.dorroro.setting.SettingsFragment

class MediaContentClickListener(private val fragment: SettingsFragment) : androidx.preference.e_2, androidx.preference.d_2{
    override fun f(preference: Preference) {
        NavigationUtils.navigateTo(k_2.N(fragment), R.id.mediaContentPrefFragment)
    }
}
