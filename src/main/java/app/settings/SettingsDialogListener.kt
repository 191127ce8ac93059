/*
 * Shows a dialog when a settings preference is clicked, chosen by the kind given at construction:
 * 0 shows SettingsInfoDialog through the parent fragment manager, and any other value builds a
 * changelog alert dialog.
 */
package app.settings

import android.content.DialogInterface
import android.widget.TextView

import androidx.preference.Preference

import app.dialog.SettingsInfoDialog

import cloud.talrolor.sstream.R

import com.dorroro.setting.SettingsFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SettingsDialogListener(
    private val fragment: SettingsFragment,
    private val kind: Int
) : androidx.preference.e_2{
    override fun f(preference: Preference) {
        when (kind) {
            0 -> {
                SettingsInfoDialog()
                    .show(fragment.parentFragmentManager, "settigs-fragment")
            }

            else -> {
                // Inflated without a parent, so the layout's root layout params are dropped; its
                // title text is then set from the change_log string.
                val view = fragment.layoutInflater.inflate(R.layout.changlog_title_view, null)
                view.findViewById<TextView>(com.unity3d.ads.R.id.title).text = fragment.resources.getString(R.string.change_log)

                MaterialAlertDialogBuilder(fragment.requireContext(), com.dorroro.ads.R.style.ThemeOverlay_MyTheme_Dialog_Alert)
                    .setCustomTitle(view)
                    .setView(fragment.layoutInflater.inflate(R.layout.dialog_changelog,null))
                    .setPositiveButton("OK"){ dialog, _ -> dialog.dismiss() }
                    .create()
                    .apply {
                        // The OK button gets focus only after show, since the dialog's buttons are
                        // not set up before it is shown.
                        show()
                        getButton(DialogInterface.BUTTON_POSITIVE).requestFocus()
                    }
            }
        }
    }
}
