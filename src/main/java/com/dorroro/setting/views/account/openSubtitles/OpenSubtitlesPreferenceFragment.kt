/*
 * Inflates the OpenSubtitles preference XML and sets a CallbackAdapter built with this fragment
 * and 3 on sign_out. USERNAME is also Account.opensubtitles's signed-in key, and SignOutListener
 * blanks both USERNAME and PASSWORD.
 */
package com.dorroro.setting.views.account.openSubtitles

import android.os.Bundle
import androidx.preference.Preference
import app.player.CallbackAdapter
import basefragments.BaseFragment
import cloud.talrolor.sstream.R

/** The OpenSubtitles account: the user's name and password, and signing out. */
class OpenSubtitlesPreferenceFragment : BaseFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.opensubtitles_account, rootKey)
        findPreference<Preference>("sign_out")!!.onPreferenceClickListener = CallbackAdapter(this, 3)
    }

    companion object {
        const val USERNAME = "opensubtitles.username"
        const val PASSWORD = "opensubtitles.password"
    }
}
