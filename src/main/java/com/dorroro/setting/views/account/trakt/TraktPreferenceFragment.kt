/*
 * Fills the status from Account.trakt and wires three preferences. sync navigates to the sync
 * screen. mylist gets a CallbackAdapter built with this fragment and 0, and profile gets a
 * DispatchListener built with this fragment and 8.
 */
package com.dorroro.setting.views.account.trakt

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import app.player.CallbackAdapter
import app.ui.listeners.DispatchListener
import basefragments.BaseFragment
import cloud.talrolor.sstream.R
import com.dorroro.setting.views.account.Account

/** The Trakt account screen: its state, the sync screen, the user's list and profile. */
class TraktPreferenceFragment : BaseFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.trakt_account, rootKey)
        Account.trakt.showStatus(this)
        findPreference<Preference>("sync")!!.setOnPreferenceClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.traktSyncFragment)
            true
        }
        findPreference<Preference>("mylist")!!.onPreferenceClickListener = CallbackAdapter(this, 0)
        findPreference<Preference>("profile")!!.onPreferenceClickListener = DispatchListener(this, 8)
    }

    companion object {
        /** Opens the user's profile on Trakt's site. */
        fun launch(context: Context) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, including one that is not
            // an activity. startActivity throws ActivityNotFoundException if no app handles the
            // view intent.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://trakt.tv/dashboard")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
