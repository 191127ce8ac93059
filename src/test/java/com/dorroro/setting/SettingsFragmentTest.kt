/*
 * Tests the settings screen's entries: where each one navigates, the info and change log dialogs,
 * the players list, backup and restore, and theme choice. Every check reopens settings through go
 * and idles the main looper after a click, so navigation, dialogs and fragment transactions have
 * finished before assertions. ThemeCache is cleared after each test, so a theme chosen in one test
 * does not colour the activities of the next.
 */
package com.dorroro.setting

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.dialog.SettingsInfoDialog
import app.theme.AccentThemeSource
import app.theme.ThemeCache
import cloud.talrolor.sstream.MainActivity
import cloud.talrolor.sstream.R
import com.dorroro.setting.views.BackupRestorePreferenceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @After
    fun forgetTheme() = ThemeCache.cache.clear()

    private fun SettingsApp.openSettings(): SettingsFragment {
        go(R.id.settingsFragment)
        return fragment as SettingsFragment
    }

    private fun PreferenceFragmentCompat.click(key: String) = findPreference<Preference>(key)!!.performClick()

    @Test
    fun eachEntryGoesWhereItsListenerSays() {
        SettingsApp().use { app ->
        val destinations = mapOf(
            "categories" to R.id.categoriesFragment, "accounts" to R.id.accountsFragment,
            "backup_restore" to R.id.backupRestorePreferenceFragment, "media_content" to R.id.mediaContentPrefFragment,
            "sources" to R.id.extensionFragment
        )
        // Settings is reopened for every key because each click leaves it. The key is passed as
        // the assertion message, so a failure names the entry whose destination is wrong.
        destinations.forEach { (key, destination) ->
            app.openSettings().click(key)
            app.idle()
            assertEquals(key, destination, app.nav.currentDestination!!.id)
        }
        val settings = app.openSettings()
        settings.click("info")
        app.idle()
        // The info dialog is found by its tag in the settings fragment's manager rather than as
        // the latest dialog.
        assertTrue(settings.parentFragmentManager.findFragmentByTag("settigs-fragment") is SettingsInfoDialog)

        settings.click("change_log")
        app.idle()
        val changelog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(settings.getString(R.string.change_log), changelog.findViewById<TextView>(R.id.title)!!.text)
        changelog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.idle()
        // The positive button must dismiss the change log.
        assertTrue(!changelog.isShowing)
        }
    }

    @Test
    fun playersListsTheBuiltInPlayerAndMxPlayerOnceInstalled() {
        SettingsApp().use { app ->
        fun players(): List<String> {
            app.openSettings().click("players")
            app.idle()
            val list = app.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            // Only laid-out children are read, which is enough for the one or two entries expected
            // here.
            return (0 until list.childCount).map { list.getChildAt(it) }
                .map { it.findViewById<TextView>(R.id.name).text.toString() + ": " + it.findViewById<TextView>(R.id.description).text }
        }
        assertEquals(listOf("EXO: Built-in player"), players())
        // Installing the package in the shadow package manager makes the second entry appear the
        // next time the list opens.
        shadowOf(app.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.mxtech.videoplayer.ad" })
        assertEquals(listOf("EXO: Built-in player", "MXFree: MXFree"), players())
        }
    }

    @Test
    fun restoreBringsBackTheBackedUpSettingsOfEachType() {
        SettingsApp().use { app ->
            fun setMyList(sort: String, episodes: Boolean) = app.preferences.edit()
                .putString("pref_menu_mylist_sort_mode", sort).putBoolean("pref_menu_include_episodes", episodes).commit()
            fun openBackupRestore(): BackupRestorePreferenceFragment {
                app.openSettings().click("backup_restore")
                app.idle()
                return app.fragment as BackupRestorePreferenceFragment
            }
            setMyList("az", true)
            val first = openBackupRestore()
            // No backup exists yet, so restore must start disabled.
            assertFalse(first.findPreference<Preference>("restore")!!.isEnabled)
            first.click("backup")
            // The values are changed after the backup so the restore has something to undo: the
            // backup holds "az" and true.
            setMyList("za", false)

            // Reopened so the restore entry's state is read again after the backup.
            val screen = openBackupRestore()
            val restore = screen.findPreference<Preference>("restore")!!
            assertTrue(restore.isEnabled)
            restore.performClick()
            assertEquals("az", app.preferences.getString("pref_menu_mylist_sort_mode", null))
            assertTrue(app.preferences.getBoolean("pref_menu_include_episodes", false))
            // The summary switches to done once the restore has run.
            assertEquals(screen.getString(R.string.done), restore.summary)
        }
    }

    /**
     * Resolves colorPrimary through references, so data holds the final colour rather than an
     * attribute id.
     */
    private fun Activity.primaryColor() =
        TypedValue().also { theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, it, true) }.data

    @Test
    fun choosingAThemeStoresAndAppliesItAndAnUnknownStoredIdFails() {
        SettingsApp().use { app ->
        app.openSettings().click("theme")
        app.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 0)
        app.idle()

        val stored = app.app.getSharedPreferences("themes.preferences", Context.MODE_PRIVATE)
        assertEquals(3, stored.getInt("AccentThemeSource", 0))
        // Only a newly built activity applies the stored theme, so its primary colour must be
        // theme_green.
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            assertEquals(app.app.getColor(R.color.theme_green), it.get().primaryColor())
        }

        // A stored id that matches no theme makes apply throw NoSuchElementException instead of
        // falling back.
        stored.edit().putInt("AccentThemeSource", 9).commit()
        assertThrows(NoSuchElementException::class.java) { AccentThemeSource(app.app).apply() }
        }
    }
}
