/*
 * Pairs each Account constant with a preference whose key is the constant's name, so a renamed
 * constant needs the same key in the accounts XML. A click checks signedIn() at that moment and
 * navigates to one of two destinations. onResume refreshes every summary, so returning from a
 * sign-in or sign-out shows the new state.
 */
package com.dorroro.setting.views.account

import android.content.SharedPreferences
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.catalog.UserProfile
import cloud.talrolor.sstream.R
import com.dorroro.setting.viewmodel.AllDebirdLoginViewModel
import com.dorroro.setting.viewmodel.PremiumizeLoginViewModel
import com.dorroro.setting.viewmodel.RealDebirdLoginViewModel
import com.dorroro.setting.views.account.openSubtitles.OpenSubtitlesPreferenceFragment

/**
 * The accounts screen: each account says whether it is signed in, and opens its account screen
 * when it is, its sign-in screen when it is not.
 */
class AccountPreferenaceFragment : HiltAccountPreferenceFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.accounts, rootKey)
        Account.values().forEach { account ->
            findPreference<Preference>(account.name)!!.setOnPreferenceClickListener {
                // This is read on each click rather than once at creation, because signing in or
                // out happens on other screens.
                val signedIn = account.signedIn(preferenceManager.sharedPreferences!!)
                NavHostFragment.findNavController(this).navigate(if (signedIn) account.accountScreen else account.loginScreen)
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The account name is passed as the key because on this screen each account has its own
        // preference, unlike the account screens' single status key.
        Account.values().forEach { it.showStatus(this, it.name) }
    }
}

/** The accounts: the stored key that holds each one's sign-in, and the screens it opens. */
enum class Account(
    @StringRes val title: Int,
    val signInKey: String,
    @IdRes val accountScreen: Int,
    @IdRes val loginScreen: Int
) {
    trakt(R.string.trakt, UserProfile.TRAKT_TOKEN, R.id.traktPreferenceFragment, R.id.traktLoginFragment),
    realdebrid(
        R.string.realdebrid, RealDebirdLoginViewModel.ACCESS_TOKEN, R.id.realDebirdPreferenceFragment, R.id.realDebirdLoginFragment
    ),
    alldebrid(
        R.string.alldebrid, AllDebirdLoginViewModel.API_KEY, R.id.allBellebexPreferenceFragment, R.id.allBellebexLoginFragment
    ),
    premiumize(
        R.string.premiumize, PremiumizeLoginViewModel.OAUTH_SETTINGS, R.id.premiumizePreferenceFragment, R.id.premiumizeLoginFragment
    ),
    /**
     * Both destinations are the same screen, so a click always opens the OpenSubtitles account
     * preferences.
     */
    opensubtitles(
        R.string.opensubtitles, OpenSubtitlesPreferenceFragment.USERNAME,
        R.id.openSubtitlesPreferenceFragment, R.id.openSubtitlesPreferenceFragment
    );

    /**
     * Signed in means a non-empty string at signInKey, so an empty string, as the OpenSubtitles
     * sign-out stores, counts as signed out.
     */
    fun signedIn(preferences: SharedPreferences) = !preferences.getString(signInKey, null).isNullOrEmpty()

    /** Names this account on the screen's preference key and says whether it is signed in. */
    fun showStatus(screen: PreferenceFragmentCompat, key: String = "status") {
        screen.findPreference<Preference>(key)!!.apply {
            setTitle(this@Account.title)
            setSummary(if (signedIn(screen.preferenceManager.sharedPreferences!!)) R.string.signed_in else R.string.signed_out)
        }
    }
}
