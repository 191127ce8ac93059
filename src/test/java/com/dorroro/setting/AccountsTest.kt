package com.dorroro.setting

import android.content.DialogInterface
import androidx.preference.Preference
import app.catalog.UserProfile
import app.player.DialogCancelListener
import base.BaseBindingFragment
import bindings.DeviceLoginBinding
import cloud.talrolor.sstream.AccountSignOutListener
import cloud.talrolor.sstream.R
import com.dorroro.setting.viewmodel.RealDebirdLoginViewModel
import com.dorroro.setting.views.account.AccountPreferenaceFragment
import com.dorroro.setting.views.account.realdebrid.RealDebirdPreferenceFragment
import dialog.AlertDialogBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    private fun SettingsApp.accounts() = fragment as AccountPreferenaceFragment

    private fun SettingsApp.summary(key: String) = accounts().findPreference<Preference>(key)!!.summary.toString()

    /** Opens the account's sign-in screen from the accounts screen, enters its code on the server's page, waits to be back. */
    private fun SettingsApp.signIn(account: String, loginScreen: Int) {
        accounts().findPreference<Preference>(account)!!.performClick()
        idle()
        assertEquals(loginScreen, nav.currentDestination!!.id)
        @Suppress("UNCHECKED_CAST")
        val login = (fragment as BaseBindingFragment<DeviceLoginBinding>).binding
        waitUntil { login.code.text.isNotEmpty() }
        URL(login.url.text.toString() + "?user_code=" + login.code.text).readText()
        waitUntil { nav.currentDestination!!.id == R.id.accountsFragment }
    }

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

    @Test
    fun signingInToRealDebridThroughTheDeviceCodeStoresTheTokenAndTheAccountsShowIt() {
        SettingsApp().use { app ->
            app.go(R.id.accountsFragment)
            app.signIn("realdebrid", R.id.realDebirdLoginFragment)
            assertTrue(app.preferences.getString(RealDebirdLoginViewModel.ACCESS_TOKEN, null)!!.startsWith("token-"))
            assertEquals(app.app.getString(R.string.signed_in), app.summary("realdebrid"))
        }
    }

    @Test
    fun signingOutOnYesClearsTheKeysAndReturnsToAccountsWhileNoKeepsThem() {
        SettingsApp().use { app ->
            app.preferences.edit().putString(RealDebirdLoginViewModel.ACCESS_TOKEN, "token-1").commit()
            app.go(R.id.accountsFragment)
            app.accounts().findPreference<Preference>("realdebrid")!!.performClick()
            app.idle()
            val account = app.fragment as RealDebirdPreferenceFragment
            // The confirmation as the Real-Debrid account screen's sign-out preference builds it.
            fun confirm() = AlertDialogBuilder(account.requireContext(), 0).apply {
                title(R.string.sign_out)
                params.message = account.getString(R.string.sign_out_msg)
            }.setPositiveButton(R.string.yes, AccountSignOutListener(account, 1))
                .setNegativeButton(R.string.no, DialogCancelListener(2)).present()

            confirm().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            app.idle()
            assertEquals("token-1", app.preferences.getString(RealDebirdLoginViewModel.ACCESS_TOKEN, null))
            assertEquals(R.id.realDebirdPreferenceFragment, app.nav.currentDestination!!.id)

            confirm().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            app.idle()
            assertEquals("", app.preferences.getString(RealDebirdLoginViewModel.ACCESS_TOKEN, null))
            assertEquals(0L, app.preferences.getLong(RealDebirdLoginViewModel.EXPIRY, -1))
            assertEquals(R.id.accountsFragment, app.nav.currentDestination!!.id)
            assertEquals(app.app.getString(R.string.signed_out), app.summary("realdebrid"))
        }
    }
}
