/*
 * Builds a Material alert dialog from string resources when the fragment asks for its dialog. The
 * OK button has no listener, so tapping it only dismisses the dialog.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import cloud.talrolor.sstream.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The settings' about dialog: the app's name and what it is. */
class SettingsInfoDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(R.string.settings_info_msg)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
