/*
 * Handles clicks on the player's lock controls. Mode 0 locks playback controls and double taps,
 * and any other mode briefly reveals the unlock button while locked.
 */
package app.player

import android.view.View
import com.dorroro.exoplayer.PlayerActivity

class PlayerControlsClickListener(
    val activity: PlayerActivity,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(p0: View) {
        val act = activity
        when (mode) {
            0 -> {
                act.playerView?.d()
                act.playerView?.setUseController(false)
                act.isLocked = true
                act.playerView?.setDoubleTapEnabled(false)
            }

            else -> {
                // While unlocked, this does nothing. The button restarts at full opacity and fades
                // out over 3000 ms but stays VISIBLE, and setting the listener to null clears any
                // earlier one.
                if (act.isLocked) {
                    act.unlockButton?.visibility = View.VISIBLE
                    act.unlockButton?.let {
                        it.alpha = 1f
                        it.animate().alpha(0f)
                            .setDuration(3000L)
                            .setListener(null)
                    }
                }
            }
        }
    }
}
