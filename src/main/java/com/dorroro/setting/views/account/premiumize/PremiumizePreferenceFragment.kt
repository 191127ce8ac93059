/*
 * Follows the AllDebrid account screen's pattern: the debrid_account preference XML, the status
 * from Account.premiumize, and a DispatchListener built with this fragment and 6 on sign_out.
 */
package com.dorroro.setting.views.account.premiumize

import android.os.Bundle
import androidx.preference.Preference
import app.ui.listeners.DispatchListener
import basefragments.BaseFragment
import cloud.talrolor.sstream.R
import com.dorroro.setting.views.account.Account

/** The Premiumize account screen: its state and signing out. */
class PremiumizePreferenceFragment : BaseFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.debrid_account, rootKey)
        Account.premiumize.showStatus(this)
        findPreference<Preference>("sign_out")!!.onPreferenceClickListener = DispatchListener(this, 6)
    }
}
