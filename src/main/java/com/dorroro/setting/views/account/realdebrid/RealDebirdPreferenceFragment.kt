/*
 * Shows the status from Account.realdebrid and wires three preferences. torrents navigates
 * directly. downloads gets a DispatchListener built with this fragment and 7, and sign_out gets a
 * CallbackAdapter built with this fragment and 4.
 */
package com.dorroro.setting.views.account.realdebrid

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import app.player.CallbackAdapter
import app.ui.listeners.DispatchListener
import basefragments.BaseFragment
import cloud.talrolor.sstream.R
import com.dorroro.setting.views.account.Account

/** The Real-Debrid account screen: its state, the downloads and torrents, signing out. */
class RealDebirdPreferenceFragment : BaseFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.realdebrid_account, rootKey)
        Account.realdebrid.showStatus(this)
        findPreference<Preference>("torrents")!!.setOnPreferenceClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.realBellebexTorrentsFragment)
            // Returning true marks the click as handled, so the preference does no default
            // handling after the navigation.
            true
        }
        findPreference<Preference>("downloads")!!.onPreferenceClickListener = DispatchListener(this, 7)
        findPreference<Preference>("sign_out")!!.onPreferenceClickListener = CallbackAdapter(this, 4)
    }
}
