/*
 * Tests CallbackAdapter and DispatchListener as carriers of player and downloader events by
 * invoking them on hand-made listeners and recording what arrives.
 */
package app.player

import app.ui.listeners.DispatchListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.c1_2
import com.google.android.exoplayer2.e1_2
import download.DownloadRunner
import download.ProgressiveDownloader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library branches of the merged callbacks that carry the player's and the downloader's events. */
@RunWith(RobolectricTestRunner::class)
class MergedCallbacksTest {
    @Test
    fun downloadProgressIsAPercentageOfTheLengthOrMinusOneWithoutOne() {
        val reported = mutableListOf<Triple<Long, Long, Float>>()
        val downloader = ProgressiveDownloader()
        val progress = CallbackAdapter(downloader, 0)
        // This call comes before any progressListener is set, so it is expected to be dropped; the
        // expected list has no entry for it.
        progress.onProgress(1000, 250, 250)
        downloader.progressListener = object : DownloadRunner.Task {
            override fun onProgress(contentLength: Long, bytesDownloaded: Long, percentDownloaded: Float) {
                reported += Triple(contentLength, bytesDownloaded, percentDownloaded)
            }
        }
        progress.onProgress(1000, 250, 250)
        progress.onProgress(0, 5, 5)
        progress.onProgress(-1, 5, 0)
        // The percentage is bytes over length times 100, so 250 of 1000 gives 25. A length of 0 or
        // -1 gives -1 whatever percent was passed in.
        assertEquals(listOf(Triple(1000L, 250L, 25f), Triple(0L, 5L, -1f), Triple(-1L, 5L, -1f)), reported)
    }

    @Test
    fun playerEventsReachTheListenersCallbacks() {
        val events = mutableListOf<Any>()
        val listener = object : e1_2.c_2 {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                events += mediaItem!!.mediaId to reason
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                events += playbackParameters.speed
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                events += isPlaying
            }
        }
        // With kind 12, a MediaItem is expected to arrive as a media-item transition carrying the
        // seek reason.
        CallbackAdapter(MediaItem.Builder().setMediaId("m1001").build(), 12).invoke(listener)
        // With kind 0, PlaybackParameters are expected to arrive as a speed change of 1.5.
        CallbackAdapter(PlaybackParameters(1.5f), 0).invoke(listener)
        // Each c1_2 value is expected to reach onIsPlayingChanged, giving true for the ready state
        // and false for buffering, although the second argument is true in both.
        DispatchListener(c1_2(Player.STATE_READY, true, Player.PLAYBACK_SUPPRESSION_REASON_NONE), 12).invoke(listener)
        DispatchListener(c1_2(Player.STATE_BUFFERING, true, Player.PLAYBACK_SUPPRESSION_REASON_NONE), 12).invoke(listener)
        assertEquals(listOf("m1001" to Player.MEDIA_ITEM_TRANSITION_REASON_SEEK, 1.5f, true, false), events)
    }
}
