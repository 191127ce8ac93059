/*
 * Records a playback result and finishes the activity: mode 0 is a user exit, and any other mode
 * reports unsupported video codecs.
 */
package app.player

import android.content.DialogInterface
import com.dorroro.exoplayer.PlayerActivity

class PlayerExitListener(
    val activity: PlayerActivity,
    val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(p0: DialogInterface, p1: Int) {
        val act = activity
        when (mode) {
            0 -> {
                // Reports -1 with the current position, or 0 when there is no player manager or
                // player.
                act.setPlaybackResult(-1, act.playerManager?.player?.currentPosition ?: 0L, "user")

                act.finish()
            }

            else -> {
                act.setPlaybackResult(0, 0L, "video_codecs_not_support")

                act.finish()
            }
        }
    }
}
