/*
 * Tests what happens when the built-in player returns a result to a MainActivity screen. A codec
 * failure relaunches the item in an external player, and a normal end records the watch position
 * on the movie. playAndAnswer starts the item through PlayerScreen on a fragment added to the
 * activity and checks that PlayerActivity was launched. It then feeds the given result back
 * through Robolectric's shadow and runs the check.
 */
package app.player2

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.playback.PlayItem
import cloud.talrolor.sstream.App
import cloud.talrolor.sstream.AppComponent
import cloud.talrolor.sstream.MainActivity
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.StreamEntity
import com.domain.persistence.entities.embeded.Ids
import com.dorroro.exoplayer.PlayerActivity
import com.dorroro.player.PlayerScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PlayerContractsTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    private val component = app.generatedComponent() as AppComponent
    private val manager = component.playbackManagerProvider.get()
    private val page = "http://127.0.0.1:9/host/vidbeta/m1001"
    private val item = PlayItem(
        Uri.parse("http://127.0.0.1:9/media/m1001/index.m3u8"), "The Glass Harbour (2019)", null, 1234,
        StreamEntity(page, headers = mapOf("Referer" to page)), MovieEntity(0, Ids(tmdbid = 50101), null, null, null)
    )

    /** Plays item in the built-in player from a screen of the main activity, and answers with result. */
    private fun playAndAnswer(resultCode: Int, result: Intent, check: (MainActivity) -> Unit) =
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val fragment = Fragment()
            val screen = PlayerScreen(fragment)
            // commitNow attaches the fragment synchronously, so the screen can launch from it at
            // once.
            activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
            screen.launch(manager.players().first(), item)
            // nextStartedActivityForResult consumes the recorded launch, so the check later sees
            // only the intent started after the result.
            val launched = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(PlayerActivity::class.java.name, launched.component!!.className)
            shadowOf(activity).receiveResult(launched, resultCode, result)
            check(activity)
        }

    @Test
    fun aCodecFailureFallsBackToTheExternalPlayerWithTheUriTitlePositionAndHeaders() {
        // Installing this package gives the fallback an external player to target.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.mxtech.videoplayer.ad" })

        playAndAnswer(Activity.RESULT_CANCELED, Intent().putExtra("end_by", "video_codecs_not_support")) { activity ->
            val intent = shadowOf(activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("com.mxtech.videoplayer.ad", intent.`package`)
            assertEquals(item.uri, intent.data)
            // An m3u8 uri is expected to go out with the HLS MIME type.
            assertEquals("application/x-mpegURL", intent.type)
            assertEquals(item.title, intent.getStringExtra("title"))
            // The 1234 given to the item is expected back as the position extra.
            assertEquals(1234, intent.getIntExtra("position", 0))
            // Headers travel as a flat array of alternating names and values.
            assertArrayEquals(arrayOf("Referer", page), intent.getStringArrayExtra("headers"))
        }
    }

    @Test
    fun aResultMarksTheMovieWatchedAtItsPositionAndATooShortOneDoesNot() {
        // A position of 0 counts as too short, so the movie's userAction stays null.
        playAndAnswer(Activity.RESULT_OK, Intent().putExtra("position", 0L).putExtra("end_by", "user")) {
            assertNull(item.media.userAction)
        }
        playAndAnswer(Activity.RESULT_OK, Intent().putExtra("position", 5000L).putExtra("end_by", "user")) {
            val movies = component.databaseProvider.get().movieDao()
            // The position is checked in the database, polling on the IO dispatcher until the
            // movie found by its TMDB id has position 5000.
            waitFor<Boolean> { runBlocking(Dispatchers.IO) { movies.findByIds(Ids(tmdbid = 50101)) }?.userAction?.position == 5000L }
        }
    }
}
