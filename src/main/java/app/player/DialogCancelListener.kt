/*
 * Every click cancels the dialog, which dismisses it and runs its cancel listener if one is set,
 * whichever button was pressed.
 */
package app.player

import android.content.DialogInterface

/** A button that cancels its dialog; kind 2 is the Real-Debrid sign-out's No. */
class DialogCancelListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.cancel()
}
