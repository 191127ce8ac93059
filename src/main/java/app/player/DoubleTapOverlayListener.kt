package app.player

import android.view.View
import com.dorroro.exoplayer.PlayerActivity
import com.dorroro.exoplayer.youtube.DoubleTapPlayerView
import com.dorroro.exoplayer.youtube.YouTubeOverlay
import com.google.android.exoplayer2.Player

class DoubleTapOverlayListener(
    val activity: PlayerActivity,
    val overlay: YouTubeOverlay?,
) : YouTubeOverlay.OverlayCallback {

    /**
     * Hides the overlay and enables the player controller again.
     */
    override fun onOverlayHidden() {
        overlay?.visibility = View.GONE
        activity.playerView?.setUseController(true)
    }

    /**
     * Disables the player controller and shows the overlay.
     */
    override fun onOverlayShown() {
        activity.playerView?.setUseController(false)
        overlay?.visibility = View.VISIBLE
    }

    /**
     * Decides how a double tap at [eventX] is handled.
     *
     * @param player The player.
     * @param playerView The player view
     * @param eventX The event's x coordinate.
     * @return false for a tap on the left part, true for a tap on the right part, null otherwise.
     */
    override fun onDoubleTap(
        player: Player,
        playerView: DoubleTapPlayerView,
        eventX: Float,
    ): Boolean? {
        // When the player has ended or is idle, the pending double tap is cancelled and
        // null is returned, so no seek happens.
        return if (player.playbackState == Player.STATE_ENDED || player.playbackState == 0 ||
            player.playbackState == Player.STATE_IDLE
        ) {
            // Cancel the pending double-tap handling
            val gestureListener = playerView.gestureListener
            gestureListener.handler.removeCallbacks(gestureListener.cancelRunnable)
            gestureListener.isDoubleTapping = false
            gestureListener.doubleTapListener?.onDoubleTapFinished()
            null
        } else if (player.currentPosition > 500 && eventX < playerView.width * 0.35) {
            false
        } else if (player.currentPosition < player.duration && eventX > playerView.width * 0.65) {
            true
        } else null
    }
}
