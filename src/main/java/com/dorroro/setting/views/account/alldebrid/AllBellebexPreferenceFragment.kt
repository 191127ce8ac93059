/*
 * Shares the debrid_account preference XML with the Premiumize screen. showStatus() fills its
 * status preference from Account.alldebrid, and sign_out gets a DispatchListener built with this
 * fragment and 5.
 */
package com.dorroro.setting.views.account.alldebrid

import android.os.Bundle
import androidx.preference.Preference
import app.ui.listeners.DispatchListener
import cloud.talrolor.sstream.R
import com.dorroro.setting.views.account.Account

/** The AllDebrid account screen: its state and signing out. */
class AllBellebexPreferenceFragment : AllBellebexPreferenceHiltFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.debrid_account, rootKey)
        Account.alldebrid.showStatus(this)
        findPreference<Preference>("sign_out")!!.onPreferenceClickListener = DispatchListener(this, 5)
    }
}
