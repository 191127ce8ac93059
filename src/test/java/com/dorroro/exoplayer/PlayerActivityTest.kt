/*
 * Runs the built-in player activity under Robolectric against a local server and checks what it
 * plays, its lock and double-tap gestures, and the result it returns on exit. `play` first sets up
 * a `MainActivity` so that `ExoPlayerContract` can build the launch intent for `item`. It then
 * starts `PlayerActivity` with that intent and hands the live activity to each test. The server is
 * created with the test instance, records every request, and is closed after each test.
 */
package com.dorroro.exoplayer

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.playback.PlayItem
import app.player2.ExoPlayerContract
import audio.opus.OpusAudioRenderer
import cloud.talrolor.sstream.App
import cloud.talrolor.sstream.MainActivity
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.StreamEntity
import com.domain.persistence.entities.embeded.Ids
import com.dorroro.exoplayer.youtube.YouTubeOverlay
import com.dorroro.player.PlayerManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.Player
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val app: App = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new instance for every test, so each test starts its own server and sees only
     * its own requests.
     */
    private val server = LocalServer.start()
    /**
     * The page URL serves twice: as the stream's page and as the Referer header that the media
     * request must carry.
     */
    private val page = server.url("host/vidalpha/m1001")
    private val item = PlayItem(
        Uri.parse(server.url("media/m1001.mp4")), "The Glass Harbour (2019)",
        listOf("en", "fr").map { PlayItem.Subtitle(server.url("subtitles/file/m1001.$it.vtt"), "text/vtt", it) },
        1234, StreamEntity(page, headers = mapOf("Referer" to page)), MovieEntity(0, Ids(tmdbid = 50101), null, null, null)
    )

    @After
    fun stopServer() = server.close()

    /** The built-in player as ExoPlayerContract launches it for item. */
    private fun play(check: (PlayerActivity) -> Unit) {
        // The `MainActivity` exists only as the caller that `ExoPlayerContract.play` needs to
        // produce the intent. `use` tears it down before the player starts.
        val intent = Robolectric.buildActivity(MainActivity::class.java).setup().use {
            ExoPlayerContract(PlayerManager(app)).play(it.get(), item)
        }
        // `check` runs while the activity is set up and resumed. `use` then closes the controller,
        // so nothing may keep the activity afterwards.
        Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().use { check(it.get()) }
    }

    @Test
    fun playsTheStreamWithItsTitleEverySubtitleAndItsRequestHeaders() = play { activity ->
        val mediaItem = activity.playerManager!!.player!!.currentMediaItem!!
        // The media item must keep the exact URI built from the server, with the generic video
        // MIME type so that the container is detected from the content.
        assertEquals(item.uri, mediaItem.localConfiguration!!.uri)
        assertEquals("video/*", mediaItem.localConfiguration!!.mimeType)
        assertEquals("The Glass Harbour (2019)", mediaItem.mediaMetadata.title.toString())
        assertEquals(
            item.subtitles!!.map { Triple(Uri.parse(it.url), "text/vtt", it.language) },
            mediaItem.localConfiguration!!.subtitleConfigurations.map { Triple(it.uri, it.mimeType, it.language) }
        )
        // prefer_extension_decoders: the opus extension's renderer comes before the platform's.
        val player = activity.playerManager!!.player!!
        // Renderers are scanned in index order and the first audio one must be the Opus renderer.
        // Were the platform decoder listed first, this would fail.
        assertTrue((0 until player.rendererCount).map { player.getRenderer(it) }.first { it.trackType == C.TRACK_TYPE_AUDIO } is OpusAudioRenderer)
        // Loading is asynchronous, so the test polls the server's request log until the media file
        // has been fetched before reading its headers.
        waitFor { server.requests.any { it.path == "m1001.mp4" } }
        assertEquals(page, server.requests.first { it.path == "m1001.mp4" }.header("Referer"))
    }

    @Test
    fun lockHidesTheControlsAndATapWhileLockedShowsTheUnlockButton() = play { activity ->
        val view = activity.playerView!!
        // The controller is shown first so the test can prove that locking hides it, not merely
        // that it was never visible.
        view.showController()
        activity.findViewById<View>(R.id.lock_button).performClick()
        assertTrue(activity.isLocked)
        assertFalse(view.useController)
        assertFalse(view.isControllerFullyVisible)
        // Right after locking, the unlock button stays hidden until the user touches the screen.
        assertEquals(View.GONE, activity.unlockButton!!.visibility)

        // While locked, a click on the player view reveals the unlock button instead of the
        // controls.
        view.performClick()
        assertEquals(View.VISIBLE, activity.unlockButton!!.visibility)
    }

    @Test
    fun aDoubleTapRewindsLeftForwardsRightAndIsCancelledWhenEnded() = play { activity ->
        val view = activity.playerView!!
        val overlay = activity.findViewById<YouTubeOverlay>(R.id.youtube_overlay)
        var state = Player.STATE_READY
        val seeks = mutableListOf<Long>()
        // The wrapped player fixes the position at 20 000 ms and the duration at 60 000 ms, and
        // records seeks instead of performing them. Its playback state is read from `state` so the
        // test can switch it to ended.
        view.player = object : ForwardingPlayer(view.player!!) {
            override fun getPlaybackState() = state
            override fun getCurrentPosition() = 20_000L
            override fun getDuration() = 60_000L
            override fun seekTo(positionMs: Long) {
                seeks += positionMs
            }
        }
        var time = SystemClock.uptimeMillis()
        // Each tap is a DOWN and an UP, every event 100 ms after the previous one. Two taps
        // therefore fall inside the platform's double-tap timeout. x is the given share of the
        // view width and y is a fixed 10 px.
        fun tap(share: Float) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            time += 100
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, it, view.width * share, 10f, 0))
        }

        tap(0.1f)
        tap(0.1f)
        // Two taps at 10 % of the width count as a double tap on the left, which rewinds 20 000 −
        // 10 000 = 10 000 ms.
        assertEquals(listOf(10_000L), seeks)
        assertEquals(View.VISIBLE, overlay.visibility)
        // While the double-tap overlay is shown, the controller is disabled so that the taps do
        // not toggle it.
        assertFalse(view.useController)
        tap(0.9f)
        tap(0.5f)
        // During the gesture, the right-side tap and the centre tap together add exactly one seek:
        // 20 000 + 10 000 = 30 000 ms.
        assertEquals(listOf(10_000L, 30_000L), seeks)

        // Once playback has ended, a further tap must not seek. It ends the gesture, hides the
        // overlay and gives the controller back.
        state = Player.STATE_ENDED
        tap(0.1f)
        assertEquals(2, seeks.size)
        assertFalse(view.gestureListener.isDoubleTapping)
        assertEquals(View.GONE, overlay.visibility)
        assertTrue(view.useController)
    }

    @Test
    fun theExitDialogFinishesWithThePositionAndTheUserAsItsResult() = play { activity ->
        activity.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Finishing happens after the dialog's click handler runs, so the test polls for it.
        waitFor { activity.isFinishing }


        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // The position returned is the 1234 given to the `PlayItem`, and the source of the exit is
        // reported as the user.
        assertEquals(1234L, result.getLongExtra("position", -1))
        assertEquals("user", result.getStringExtra("end_by"))
    }
}
