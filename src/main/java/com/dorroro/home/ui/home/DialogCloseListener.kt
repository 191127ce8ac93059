/*
 * Dismisses the dialog whichever button was pressed; the which index is ignored.
 */
package com.dorroro.home.ui.home

import android.content.DialogInterface

/** A button that closes its dialog and does nothing else; kind 1 is the OpenSubtitles sign-out's No. */
class DialogCloseListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
