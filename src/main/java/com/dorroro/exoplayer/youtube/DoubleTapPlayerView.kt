/*
 * Routes every touch through a GestureDetector and consumes it, so StyledPlayerView's own touch
 * handling never sees the events. A first double tap enters double-tap mode. While in that mode,
 * each further single tap is forwarded to the listener and pushes back the timer that ends the
 * mode. Single taps confirmed outside that mode become performClick calls, which is how the view's
 * click listener receives them.
 */
package com.dorroro.exoplayer.youtube

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * The player view with double-tap seeking: a double tap, and each tap soon after it, goes to the
 * gesture listener's doubleTapListener (the overlay) instead of the controller; a single tap
 * clicks the view, so its click listener hears taps even while the controller is off.
 */
class DoubleTapPlayerView(context: Context, attrs: AttributeSet? = null) : StyledPlayerView(context, attrs) {
    val gestureListener = DoubleTapGestureListener()
    private val detector = GestureDetector(context, gestureListener)
    /**
     * When false, a double tap does nothing at all, while single taps still click.
     */
    private var doubleTapEnabled = true

    fun setDoubleTapEnabled(enabled: Boolean) {
        doubleTapEnabled = enabled
    }

    /** Hides the controller. */
    fun d() = hideController()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // Returning true claims the whole gesture, including the move and up events the detector
        // needs.
        return true
    }

    /** What the overlay hears of a double tap: each seeking tap, and its end. */
    interface DoubleTapListener {
        fun onDoubleTapProgressUp(posX: Float, posY: Float)

        fun onDoubleTapFinished()
    }

    /** Keeps double-tap mode for DOUBLE_TAP_DELAY after each tap; cancelRunnable ends it. */
    inner class DoubleTapGestureListener : GestureDetector.SimpleOnGestureListener() {
        val handler = Handler(Looper.getMainLooper())
        var isDoubleTapping = false
        var doubleTapListener: DoubleTapListener? = null
        val cancelRunnable = Runnable {
            isDoubleTapping = false
            doubleTapListener?.onDoubleTapFinished()
        }

        /**
         * Returning true from onDown is what makes the detector go on to report the taps of this
         * gesture.
         */
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Only taps during double-tap mode count as extra seeks. Otherwise the detector waits
            // to decide between a single and a double tap.
            if (isDoubleTapping) tap(e)
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // The detector confirms a single tap only after its double-tap timeout, so a plain
            // click arrives slightly delayed.
            if (!isDoubleTapping) performClick()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (doubleTapEnabled) {
                isDoubleTapping = true
                tap(e)
            }
            return true
        }

        private fun tap(e: MotionEvent) {
            // Removing before posting restarts the 650 ms window at each tap. Taps at 0, 400 and
            // 900 ms keep the mode until 1550 ms.
            handler.removeCallbacks(cancelRunnable)
            handler.postDelayed(cancelRunnable, DOUBLE_TAP_DELAY)
            doubleTapListener?.onDoubleTapProgressUp(e.x, e.y)
        }
    }

    companion object {
        const val DOUBLE_TAP_DELAY = 650L
    }
}
