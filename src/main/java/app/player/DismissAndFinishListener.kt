/*
 * Closes the dialog and then finishes the player activity, whichever button was pressed.
 */
package app.player

import android.content.DialogInterface
import com.dorroro.exoplayer.PlayerActivity

class DismissAndFinishListener(
    val activity: PlayerActivity,
) : DialogInterface.OnClickListener {

    override fun onClick(p0: DialogInterface, p1: Int) {
        val act = activity
        p0.dismiss()
        act.finish()
    }
}
