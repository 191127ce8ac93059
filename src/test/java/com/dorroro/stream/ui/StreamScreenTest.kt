/*
 * Runs the stream screen against the local server, with the stream sources pointed at it by
 * useStreamStandIns. openStreams builds MainActivity, navigates to the stream screen with the
 * given arguments, and waits until the view model's searching turns false. It then passes the
 * activity and fragment to the check and closes the activity when the check returns. One test
 * reads the listed streams. The other chooses subtitles and a stream, follows the player intent,
 * and feeds back a result so the episode's position gets stored.
 */
package com.dorroro.stream.ui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import cloud.talrolor.sstream.App
import cloud.talrolor.sstream.AppComponent
import cloud.talrolor.sstream.MainActivity
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.embeded.Ids
import com.dorroro.exoplayer.PlayerActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class StreamScreenTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance starts its own server and writes its settings before any activity is
     * built; stopServer closes it afterwards.
     */
    private val server = LocalServer.start().also { useStreamStandIns(app, it) }

    @After
    fun stopServer() = server.close()

    /** Opens the stream screen of arguments from home and waits for its look-up to end. */
    private fun openStreams(arguments: Bundle, check: (MainActivity, StreamFragment) -> Unit) =
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.navController.navigate(R.id.streamFragment, arguments)
            // The safe cast and null-safe calls keep the wait polling while the fragment or its
            // view model is not there yet.
            waitFor { (host.childFragmentManager.primaryNavigationFragment as? StreamFragment)?.viewModel?.searching?.value == false }
            check(controller.get(), host.childFragmentManager.primaryNavigationFragment as StreamFragment)
        }

    /**
     * Row views come from the adapter rather than from the list's children, so rows that are not
     * on screen are read too.
     */
    private fun rows(list: ListView) = (0 until list.adapter.count).map {
        (list.adapter.getView(it, null, list).findViewById<TextView>(android.R.id.text1)).text.toString()
    }

    @Test
    fun listsAMoviesStreamsWithTheirSourceAndQuality() = openStreams(
        bundleOf("tmdb_id" to 50101L, "title" to "The Glass Harbour", "year" to 2019)
    ) { _, fragment ->
        val view = fragment.requireView()
        assertEquals("The Glass Harbour (2019)", view.findViewById<TextView>(R.id.stream_title).text.toString())
        assertEquals("2 streams", view.findViewById<TextView>(R.id.stream_status).text.toString())
        // Sorted so the check does not depend on the order in which the list shows the streams.
        assertEquals(listOf("FreeResolverB2 · HLS", "FreeResolverG0 · MP4"), rows(view.findViewById(R.id.stream_list)).sorted())
    }

    @Test
    fun aChosenStreamPlaysWithTheChosenSubtitlesAndTheResultMarksTheEpisodeWatched() = openStreams(
        bundleOf("kind" to "episode", "tmdb_id" to 60101L, "title" to "Harrow Point", "year" to 2017, "season" to 1, "number" to 2)
    ) { activity, fragment ->
        val view = fragment.requireView()
        view.findViewById<Button>(R.id.stream_subtitles).performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        val subtitles = ShadowDialog.getLatestDialog() as AlertDialog
        subtitles.listView.performItemClick(null, 0, 0)
        // Clicking the first two entries chooses two subtitles; the wait below holds until the
        // view model has both.
        subtitles.listView.performItemClick(null, 1, 1)
        subtitles.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { fragment.subtitleViewModel.chosen.value!!.size == 2 }

        val list = view.findViewById<ListView>(R.id.stream_list)
        // Found by its text, since the list's order is not fixed.
        val mp4 = rows(list).indexOf("FreeResolverG0 · MP4")
        list.performItemClick(null, mp4, mp4.toLong())
        // Clicking a stream opens a player chooser whose first entry is the built-in player,
        // described by exo_description.
        val players = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.exo_description), players.listView.adapter.getItem(0))
        players.listView.performItemClick(null, 0, 0)
        // peek leaves the intent in place, so nextStartedActivityForResult can take it on the next
        // line.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PlayerActivity::class.java.name, intent.component!!.className)
        assertEquals(server.url("media/s2001:1:2.mp4"), intent.dataString)
        assertEquals("Harrow Point S01E02", intent.getCharSequenceExtra("title").toString())
        // The subtitle URIs must follow the order in which they were chosen, with both served by
        // the local server.
        assertEquals(
            listOf(server.url("subtitles/file/s2001:1:2.en.vtt"), server.url("subtitles/file/s2001:1:2.fr.vtt")),
            intent.getStringArrayListExtra("subtitle_uri")
        )

        // Passes back the player's result as if it ended by the user at position 5000.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("position", 5000L).putExtra("end_by", "user"))
        val episodes = (app.generatedComponent() as AppComponent).databaseProvider.get().episodeDao()
        // Looks up the episode with the same tmdb id, season and number as the arguments. It runs
        // on Dispatchers.IO and retries until the stored position reaches 5000.
        waitFor<Boolean> { runBlocking(Dispatchers.IO) { episodes.findByIdsAndNumber(Ids(tmdbid = 60101), 1, 2) }?.userAction?.position == 5000L }
    }
}
