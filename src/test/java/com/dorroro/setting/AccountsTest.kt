/*
 * Tests the accounts screen: device-code sign-in, each account's sign-out, and the entries that
 * navigate or open a page. Some tests start signed in by writing tokens straight into the shared
 * preferences. Others go through signIn, which completes the device flow by requesting the login
 * screen's URL with its code, as a user would on the server's page. After every click the main
 * looper is idled, so navigation and dialogs have settled before an assertion reads nav or the
 * latest dialog. Summaries are compared with the signed_in and signed_out strings, which shows the
 * stored state is read back.
 */
package com.dorroro.setting

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.catalog.UserProfile
import base.BaseBindingFragment
import bindings.DeviceLoginBinding
import cloud.talrolor.sstream.R
import com.dorroro.setting.viewmodel.AllDebirdLoginViewModel
import com.dorroro.setting.viewmodel.PremiumizeLoginViewModel
import com.dorroro.setting.viewmodel.RealDebirdLoginViewModel
import com.dorroro.setting.views.account.AccountPreferenaceFragment
import com.dorroro.setting.views.account.openSubtitles.OpenSubtitlesPreferenceFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * Valid only while the accounts screen is the primary fragment; on any other screen the cast
     * throws.
     */
    private fun SettingsApp.accounts() = fragment as AccountPreferenaceFragment

    /**
     * The key must exist on the accounts screen, or the !! throws.
     */
    private fun SettingsApp.summary(key: String) = accounts().findPreference<Preference>(key)!!.summary.toString()

    /** Opens the account's sign-in screen from the accounts screen, enters its code on the server's page, waits to be back. */
    private fun SettingsApp.signIn(account: String, loginScreen: Int) {
        accounts().findPreference<Preference>(account)!!.performClick()
        idle()
        // Checking the destination first means a click that leads elsewhere fails here, not at the
        // binding cast below.
        assertEquals(loginScreen, nav.currentDestination!!.id)
        @Suppress("UNCHECKED_CAST")
        val login = (fragment as BaseBindingFragment<DeviceLoginBinding>).binding
        // The code text stays empty until the device code has come back from the server.
        waitFor { login.code.text.isNotEmpty() }
        // Requesting the URL with user_code approves the code on the server. readText blocks until
        // the request completes, so approval comes before the wait below.
        URL(login.url.text.toString() + "?user_code=" + login.code.text).readText()
        // The login screen returns to accounts on its own once the code is approved; reaching
        // accountsFragment is the sign-in's only completion signal here.
        waitFor { nav.currentDestination!!.id == R.id.accountsFragment }
    }

    /**
     * The summary must go from signed out to signed in, and the stored token must carry the
     * server's "token-" prefix.
     */
    @Test
    fun signingInToTraktThroughTheDeviceCodeStoresTheTokenAndTheAccountsShowIt() {
        SettingsApp().use { app ->
            app.go(R.id.accountsFragment)
            assertEquals(app.app.getString(R.string.signed_out), app.summary("trakt"))
            app.signIn("trakt", R.id.traktLoginFragment)
            assertTrue(UserProfile(app.preferences).traktToken!!.startsWith("token-"))
            assertEquals(app.app.getString(R.string.signed_in), app.summary("trakt"))
        }
    }

    /**
     * Same flow, but the token is read straight from the preferences under ACCESS_TOKEN instead of
     * through UserProfile.
     */
    @Test
    fun signingInToRealDebridThroughTheDeviceCodeStoresTheTokenAndTheAccountsShowIt() {
        SettingsApp().use { app ->
            app.go(R.id.accountsFragment)
            app.signIn("realdebrid", R.id.realDebirdLoginFragment)
            assertTrue(app.preferences.getString(RealDebirdLoginViewModel.ACCESS_TOKEN, null)!!.startsWith("token-"))
            assertEquals(app.app.getString(R.string.signed_in), app.summary("realdebrid"))
        }
    }

    /** Opens the signed-in account's screen from the accounts screen and clicks its preference key. */
    private fun SettingsApp.click(account: String, key: String) {
        // Starting from accounts every time lets the helper run whatever screen the previous step
        // left shown.
        go(R.id.accountsFragment)
        accounts().findPreference<Preference>(account)!!.performClick()
        // Idling after each click lets the account screen's transaction finish before its
        // preference is looked up.
        idle()
        (fragment as PreferenceFragmentCompat).findPreference<Preference>(key)!!.performClick()
        idle()
    }

    /** Answers the sign-out confirmation with button. */
    private fun SettingsApp.answer(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        // Dialog button handlers and the navigation they cause run on the main looper, so it is
        // idled before the caller asserts.
        idle()
    }

    /**
     * NEGATIVE must leave both the token and the screen unchanged. POSITIVE then blanks the token
     * and zeroes EXPIRY, and returns to accounts, whose summary now reads signed out.
     */
    @Test
    fun signingOutOfRealDebridOnYesClearsTheKeysAndReturnsToAccountsWhileNoKeepsThem() {
        SettingsApp().use { app ->
            app.preferences.edit().putString(RealDebirdLoginViewModel.ACCESS_TOKEN, "token-1").commit()
            app.click("realdebrid", "sign_out")
            app.answer(DialogInterface.BUTTON_NEGATIVE)
            assertEquals("token-1", app.preferences.getString(RealDebirdLoginViewModel.ACCESS_TOKEN, null))
            assertEquals(R.id.realDebirdPreferenceFragment, app.nav.currentDestination!!.id)

            (app.fragment as PreferenceFragmentCompat).findPreference<Preference>("sign_out")!!.performClick()
            app.answer(DialogInterface.BUTTON_POSITIVE)
            // The token is blanked to "", not removed: a removed key would return the null default
            // here.
            assertEquals("", app.preferences.getString(RealDebirdLoginViewModel.ACCESS_TOKEN, null))
            // The -1 default tells a written 0 apart from a missing key.
            assertEquals(0L, app.preferences.getLong(RealDebirdLoginViewModel.EXPIRY, -1))
            assertEquals(R.id.accountsFragment, app.nav.currentDestination!!.id)
            assertEquals(app.app.getString(R.string.signed_out), app.summary("realdebrid"))
        }
    }

    /**
     * Same confirmation flow; here a yes blanks both the username and the password.
     */
    @Test
    fun signingOutOfOpenSubtitlesOnYesBlanksTheNameAndPasswordWhileNoKeepsThem() {
        SettingsApp().use { app ->
            app.preferences.edit().putString(OpenSubtitlesPreferenceFragment.USERNAME, "reader")
                .putString(OpenSubtitlesPreferenceFragment.PASSWORD, "secret").commit()
            app.click("opensubtitles", "sign_out")
            app.answer(DialogInterface.BUTTON_NEGATIVE)
            assertEquals("reader", app.preferences.getString(OpenSubtitlesPreferenceFragment.USERNAME, null))
            assertEquals(R.id.openSubtitlesPreferenceFragment, app.nav.currentDestination!!.id)

            (app.fragment as PreferenceFragmentCompat).findPreference<Preference>("sign_out")!!.performClick()
            app.answer(DialogInterface.BUTTON_POSITIVE)
            assertEquals("", app.preferences.getString(OpenSubtitlesPreferenceFragment.USERNAME, null))
            assertEquals("", app.preferences.getString(OpenSubtitlesPreferenceFragment.PASSWORD, null))
            assertEquals(R.id.accountsFragment, app.nav.currentDestination!!.id)
        }
    }

    /**
     * These two sign out without a confirmation dialog. The click alone clears their keys and
     * lands on accounts, so answer is never called.
     */
    @Test
    fun signingOutOfAllDebridAndPremiumizeClearsTheirKeysAndOpensAccounts() {
        SettingsApp().use { app ->
            app.preferences.edit().putString(AllDebirdLoginViewModel.API_KEY, "key-1")
                .putString(AllDebirdLoginViewModel.OAUTH_SETTINGS, "{}").putLong("alldebrid.access_token_expiry", 99)
                .putString(PremiumizeLoginViewModel.OAUTH_SETTINGS, "{}").putString(PremiumizeLoginViewModel.CLIENT_ID, "client")
                .putLong(PremiumizeLoginViewModel.EXPIRY, 99).commit()
            app.click("alldebrid", "sign_out")
            assertEquals("", app.preferences.getString(AllDebirdLoginViewModel.API_KEY, null))
            assertEquals("", app.preferences.getString(AllDebirdLoginViewModel.OAUTH_SETTINGS, null))
            // -1 again separates an explicit 0 from a key that was removed.
            assertEquals(0L, app.preferences.getLong("alldebrid.access_token_expiry", -1))
            assertEquals(R.id.accountsFragment, app.nav.currentDestination!!.id)
            // The AllDebrid screen is gone from the back stack.
            assertEquals(null, app.nav.currentBackStack.value.find { it.destination.id == R.id.allBellebexPreferenceFragment })

            // click starts again from accounts, so this sign-out does not depend on where the
            // previous one left the back stack.
            app.click("premiumize", "sign_out")
            assertEquals("", app.preferences.getString(PremiumizeLoginViewModel.OAUTH_SETTINGS, null))
            assertEquals("", app.preferences.getString(PremiumizeLoginViewModel.CLIENT_ID, null))
            assertEquals(0L, app.preferences.getLong(PremiumizeLoginViewModel.EXPIRY, -1))
            assertEquals(R.id.accountsFragment, app.nav.currentDestination!!.id)
            assertEquals(app.app.getString(R.string.signed_out), app.summary("premiumize"))
        }
    }

    /**
     * With a token already stored, the downloads entry opens the downloaded list directly.
     */
    @Test
    fun realDebridsDownloadsOpenTheDownloadedList() {
        SettingsApp().use { app ->
            app.preferences.edit().putString(RealDebirdLoginViewModel.ACCESS_TOKEN, "token-1").commit()
            app.click("realdebrid", "downloads")
            assertEquals(R.id.realBellebexDownloadedFragment, app.nav.currentDestination!!.id)
        }
    }

    /**
     * mylist navigates inside the app; profile starts an outside ACTION_VIEW intent whose host
     * must be trakt.tv.
     */
    @Test
    fun traktsMyListOpensMyListAndItsProfileOpensTheUsersPageOnTrakt() {
        SettingsApp().use { app ->
            app.preferences.edit().putString(UserProfile.TRAKT_TOKEN, "token-1").commit()
            app.click("trakt", "mylist")
            assertEquals(R.id.mylistFragment, app.nav.currentDestination!!.id)

            app.click("trakt", "profile")
            // The page opens as a started activity, not a navigation, so the intent is read from
            // the application's shadow.
            val page = shadowOf(app.app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, page.action)
            assertEquals("trakt.tv", page.data!!.host)
        }
    }
}
