/*
 * Acts as the player view's double-tap listener once attached. It accumulates a running seek total
 * for the current burst of taps and shows it as its own text. shown records whether callback has
 * been told the overlay is visible, so onOverlayShown and onOverlayHidden each fire once per
 * burst.
 */
package com.dorroro.exoplayer.youtube

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.exoplayer2.Player

/**
 * The double-tap seek overlay over the player view: for each seeking tap it asks callback which
 * way to seek (onDoubleTap: false rewinds, true forwards, null neither), seeks the player by
 * SEEK_S seconds and shows the seconds sought; callback shows it before its first seek and hides
 * it when the double taps end.
 */
class YouTubeOverlay(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs),
    DoubleTapPlayerView.DoubleTapListener {
    var callback: OverlayCallback? = null
    private var playerView: DoubleTapPlayerView? = null
    private var shown = false
    private var seconds = 0

    /** Seeks view's player on its double taps. */
    fun attach(view: DoubleTapPlayerView) {
        playerView = view
        view.gestureListener.doubleTapListener = this
    }

    override fun onDoubleTapProgressUp(posX: Float, posY: Float) {
        val view = playerView ?: return
        val player = view.player ?: return
        // A null answer from callback, or no callback at all, skips the tap entirely: no seek and
        // no change to the counter.
        val forward = callback?.onDoubleTap(player, view, posX) ?: return
        if (!shown) {
            shown = true
            // The counter starts again with each burst.
            seconds = 0
            callback?.onOverlayShown()
        }
        val step = if (forward) SEEK_S else -SEEK_S
        // A change of direction counts from the start again.
        seconds = if (seconds != 0 && (seconds > 0) != forward) step else seconds + step
        // Seeks relative to the current position and is clamped at 0, so a rewind at 4 s lands on
        // 0.
        player.seekTo(maxOf(0L, player.currentPosition + step * 1000L))
        // Positive totals get an explicit plus sign, while negative ones carry their own minus,
        // giving "+20 s" and "-10 s".
        text = if (seconds > 0) "+$seconds s" else "$seconds s"
    }

    override fun onDoubleTapFinished() {
        if (shown) {
            shown = false
            callback?.onOverlayHidden()
        }
    }

    interface OverlayCallback {
        fun onOverlayHidden()

        fun onOverlayShown()

        fun onDoubleTap(player: Player, playerView: DoubleTapPlayerView, eventX: Float): Boolean?
    }

    companion object {
        const val SEEK_S = 10
    }
}
