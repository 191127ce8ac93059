/*
 * A DialogFragment that turns a list of strings into a single-choice AlertDialog and reports one
 * index back. The title, items and checked index travel in the arguments; the callback is a plain
 * field. show sets both up and commits the dialog. pick wraps show in a suspending call that
 * resumes with the index.
 */
package com.dorroro.detail.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A one-choice list in a dialog, as the episode screen's range, episode and resume
 * buttons open it: onPick gets the index chosen, or -1 when the dialog is closed without one.
 */
class PickerDialog : DialogFragment() {
    var onPick: (Int) -> Unit = {}
    /**
     * Makes the callback fire only once: a pick sets it before dismiss, so the onDismiss that
     * follows doesn't also report -1.
     */
    private var picked = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(TITLE))
            .setSingleChoiceItems(args.getStringArray(ITEMS), args.getInt(CHECKED)) { dialog, which ->
                picked = true
                onPick(which)
                dialog.dismiss()
            }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!picked) onPick(-1)
        // Set here too, so a second onDismiss doesn't report -1 again.
        picked = true
    }

    companion object {
        const val TAG = "picker"
        private const val TITLE = "title"
        private const val ITEMS = "items"
        private const val CHECKED = "checked"

        /** Shows the picker on fragmentManager; call on the main thread. */
        fun show(fragmentManager: FragmentManager, title: String, items: List<String>, checked: Int, onPick: (Int) -> Unit) {
            // A checked value of -1, which indexOf gives when the item is absent, opens the dialog
            // with nothing selected.
            PickerDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putStringArray(ITEMS, items.toTypedArray())
                    putInt(CHECKED, checked)
                }
                this.onPick = onPick
            }.show(fragmentManager, TAG)
        }

        /** Shows the picker and waits for the index chosen (-1 for none). */
        suspend fun pick(fragmentManager: FragmentManager, title: String, items: List<String>, checked: Int): Int =
            suspendCancellableCoroutine { continuation ->
                show(fragmentManager, title, items, checked) { if (continuation.isActive) continuation.resume(it) }
            }
    }
}
