package com.dorroro.setting.views.account.realdebrid

import android.os.Bundle
import basefragments.BaseFragment
import cloud.talrolor.sstream.R
import com.dorroro.setting.views.account.Account

/** The Real-Debrid account screen: its state, the downloads and torrents, signing out. */
class RealDebirdPreferenceFragment : BaseFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.realdebrid_account, rootKey)
        Account.realdebrid.showStatus(this)
    }
}
