/*
 * Drives the torrent and download list screens of a signed-in account against the local server
 * under Robolectric. Each test builds a SettingsApp, signs in by placing an approved device code
 * in its catalogue and the matching token in the preferences, then navigates to a list screen and
 * waits for rows the server supplies. The helpers read the screen's visible rows and its status
 * text. They also fetch the server's full list over HTTP, so the tests can compare what the screen
 * shows with what the server holds. Rows arrive asynchronously, so every wait follows the action
 * that causes a server call.
 */
package com.dorroro.premiumservices

import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import androidx.activity.k_2
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.torrent.DownloadT
import app.torrent.TorrentT
import cloud.talrolor.sstream.R
import com.dorroro.premiumservices.ui.RDListFragment
import com.dorroro.setting.SettingsApp
import com.dorroro.setting.viewmodel.RealDebirdLoginViewModel
import com.dorroro.setting.views.account.realdebrid.RealDebirdPreferenceFragment
import localserver.DeviceCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class TorrentsTest {
    /** An account the sign-in stand-in has granted, its token stored as the sign-in stores it. */
    private fun SettingsApp.signIn(): String {
        // The code is approved before it goes into the catalogue, so the server accepts its token
        // at once and no sign-in screen has to run.
        val code = DeviceCode("realdebrid", "device", "USER").apply { approved = true }
        // Keyed by the code's user, so a second signIn on the same catalogue would replace this
        // entry rather than add another.
        catalogue.deviceCodes[code.user] = code
        // commit rather than apply, so the token is stored before the next navigation reads it.
        preferences.edit().putString(RealDebirdLoginViewModel.ACCESS_TOKEN, code.token).commit()
        return code.token
    }

    /**
     * Reads only the laid-out children, not the adapter's whole count, so a long list yields just
     * its visible part; each row must be a bare TextView or the cast throws.
     */
    private fun SettingsApp.rows(): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * An empty string means no error is shown; the tests wait for this text to become non-empty to
     * catch a failure message.
     */
    private fun SettingsApp.status() = fragment.requireView().findViewById<TextView>(R.id.status).text.toString()

    /** The server's whole list, as a signed-in client reads it. */
    private fun SettingsApp.all(list: String, token: String): String =
        (URL(server.url("realdebrid/rest/1.0/$list?limit=1000")).openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Authorization", "Bearer $token") }.inputStream.reader().readText()

    /**
     * Adds a magnet through the screen's field and expects it as the first row, still waiting for
     * file selection. It then confirms its files in the dialog and waits until the row reports the
     * whole download.
     */
    @Test
    fun aMagnetAddedToASignedInAccountIsInTheTorrentsListAndItsFilesCanBeDownloaded() {
        SettingsApp().use { app ->
            app.signIn()
            app.go(R.id.realBellebexTorrentsFragment)
            waitFor { app.rows().isNotEmpty() }
            app.fragment.requireView().findViewById<EditText>(R.id.magnet).setText("magnet:?xt=urn:btih:0123456789ABCDEF&dn=Home.Video")
            app.fragment.requireView().findViewById<TextView>(R.id.add).performClick()
            // The new torrent must be the first row, with the server's status on its second line;
            // the empty status checked next shows no error came with the add.
            waitFor { app.rows().firstOrNull()?.startsWith("Home.Video\nwaiting_files_selection") == true }
            assertEquals("", app.status())

            app.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val files = ShadowDialog.getLatestDialog() as AlertDialog
            // The dialog lists the torrent's file paths in the server's order; the positive button
            // confirms them for download.
            assertEquals(listOf("/Home.Video.mkv", "/Home.Video.srt"), (0 until files.listView.adapter.count).map { files.listView.adapter.getItem(it) })
            files.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor { app.rows().any { it.startsWith("Home.Video\ndownloaded 100%") } }
        }
    }

    /**
     * The magnet field is left empty. The refusal text must appear, and the server's full torrent
     * list, read before and after, must be unchanged.
     */
    @Test
    fun anEmptyMagnetShowsTheServersRefusalAndAddsNothing() {
        SettingsApp().use { app ->
            val token = app.signIn()
            app.go(R.id.realBellebexTorrentsFragment)
            waitFor { app.rows().isNotEmpty() }
            // limit=1000 in all reads past the screen's paging, so the comparison covers the whole
            // list and not just one page.
            val before = app.all("torrents", token)
            app.fragment.requireView().findViewById<TextView>(R.id.add).performClick()
            waitFor { app.status().isNotEmpty() }
            assertEquals("can't add magnet", app.status())
            assertEquals(before, app.all("torrents", token))
        }
    }

    @Test
    fun theDownloadedListOpensFromTheRealDebridPreference() {
        SettingsApp().use { app ->
            app.signIn()
            app.go(R.id.realDebirdPreferenceFragment)
            // As the Real-Debrid preference's downloads entry navigates.
            k_2.N(app.fragment as RealDebirdPreferenceFragment).navigate(R.id.realBellebexDownloadedFragment, null, null)
            // navigate only queues the change; idling the main looper lets the fragment
            // transaction run before the destination is read.
            app.idle()
            assertEquals(R.id.realBellebexDownloadedFragment, app.nav.currentDestination!!.id)
            waitFor { app.rows().isNotEmpty() }
            assertTrue(app.rows().first().contains(".mkv"))
        }
    }

    /**
     * For each list, the first page must hold 20 items. Scrolling to position 19, the twentieth,
     * must load 20 more, and the 40 ids must equal the server's first 40 ids, in the same order.
     */
    @Test
    fun pagesOfTorrentsAndDownloadsFollowOneAnother() {
        SettingsApp().use { app ->
            val token = app.signIn()
            listOf(R.id.realBellebexTorrentsFragment to "torrents", R.id.realBellebexDownloadedFragment to "downloads").forEach { (screen, list) ->
                app.go(screen)
                @Suppress("UNCHECKED_CAST")
                val items = (app.fragment as RDListFragment<Any>).paging.items
                waitFor { items.value!!.size == 20 }
                app.fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(19)
                waitFor { items.value!!.size == 40 }
                // The torrents screen holds TorrentT items and the downloads screen DownloadT; any
                // other type makes the cast throw.
                val ids = items.value!!.map { if (it is TorrentT) it.id else (it as DownloadT).id }
                // Pulls each "id" string value from the raw JSON text with a regex instead of
                // parsing it, keeping the server's order.
                val all = Regex("\"id\":\"([^\"]+)\"").findAll(app.all(list, token)).map { it.groupValues[1] }.toList()
                assertEquals(all.take(40), ids)
            }
        }
    }

    /**
     * No signIn here, so no token is stored; both list calls fail and each screen shows its own
     * error text.
     */
    @Test
    fun aFailedListCallShowsTheErrorTheUseCaseNames() {
        SettingsApp().use { app ->
            app.go(R.id.realBellebexTorrentsFragment)
            waitFor { app.status().isNotEmpty() }
            assertEquals("can't get torrents list", app.status())
            app.go(R.id.realBellebexDownloadedFragment)
            waitFor { app.status().isNotEmpty() }
            assertEquals("can't get downloads list", app.status())
        }
    }
}
