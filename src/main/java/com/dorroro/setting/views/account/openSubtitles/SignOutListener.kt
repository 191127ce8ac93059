/*
 * Blanks the two keys rather than removing them, and Account.signedIn() treats an empty name as
 * signed out. commit() finishes before the navigation, so the accounts screen reads the new state
 * in its onResume.
 */
package com.dorroro.setting.views.account.openSubtitles

import android.content.DialogInterface
import androidx.activity.k_2
import cloud.talrolor.sstream.R

/** The Yes of the OpenSubtitles sign-out: the name and password are blanked and the accounts screen shows again. */
class SignOutListener(private val fragment: OpenSubtitlesPreferenceFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.preferenceManager.sharedPreferences!!.edit().putString(OpenSubtitlesPreferenceFragment.USERNAME, "")
            .putString(OpenSubtitlesPreferenceFragment.PASSWORD, "").commit()
        k_2.N(fragment).popBackStack(R.id.accountsFragment, false)
    }
}
