/*
 * Builds the preference screen from R.xml.settings and attaches a click listener to each entry by
 * key; each listener class gets this fragment and, for most, an index. The theme entry shows the
 * selected option's description as its summary and opens a dialog of all options.
 */
package com.dorroro.setting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.preference.Preference
import app.settings.MediaContentClickListener
import app.settings.SettingsCategoryListener
import app.settings.SettingsDialogListener
import app.settings.SettingsPreferenceListener
import app.theme.AccentThemeSource
import app.theme.ThemeSource
import basefragments.BaseFragment
import cloud.talrolor.sstream.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The settings screen: each entry opens what its listener in app.settings names; the theme entry
 * offers the options of the app's theme source.
 */
class SettingsFragment : BaseFragment() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        mapOf(
            "categories" to SettingsCategoryListener(this, 0),
            "players" to SettingsCategoryListener(this, 1),
            "accounts" to SettingsPreferenceListener(this, 0),
            "sources" to SettingsPreferenceListener(this, 1),
            "backup_restore" to SettingsPreferenceListener(this, 2),
            "media_content" to MediaContentClickListener(this),
            "info" to SettingsDialogListener(this, 0),
            "change_log" to SettingsDialogListener(this, 1)
        ).forEach { (key, listener) -> findPreference<Preference>(key)!!.onPreferenceClickListener = listener }

        val themes = AccentThemeSource(requireContext())
        findPreference<Preference>("theme")!!.apply {
            summary = getString(themes.getSelectedOption().description)
            setOnPreferenceClickListener { chooseTheme(themes); true }
        }
    }

    /** Lists the options with their icons; the chosen one is stored and applied, and the screen is shown again in it. */
    private fun chooseTheme(source: ThemeSource) {
        val options = source.getOptions()
        // Reuses the platform's dialog row and adds the option's icon at its start, so labels and
        // icons line up with the options by position.
        val adapter = object : ArrayAdapter<String>(
            requireContext(), android.R.layout.select_dialog_item, options.map { getString(it.description) }
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                (super.getView(position, convertView, parent) as TextView).apply {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(options[position].icon, 0, 0, 0)
                    // The gap beside the icon equals the row's start padding.
                    compoundDrawablePadding = paddingStart
                }
        }
        MaterialAlertDialogBuilder(requireContext()).setTitle(source.descriptionRes)
            .setAdapter(adapter) { _, which ->
                source.setSelectedOption(options[which])
                // Recreating the activity redraws every screen in the newly stored option,
                // including this one, whose summary is set again in onCreatePreferences.
                requireActivity().recreate()
            }
            .show()
    }
}
