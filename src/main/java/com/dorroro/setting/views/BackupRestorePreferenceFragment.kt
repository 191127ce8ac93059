/*
 * Wires the two preferences to the activity-scoped BackupRestoreViewModel. Both actions run on the
 * main thread inside done(), which marks the clicked preference and enables restore.
 */
package com.dorroro.setting.views

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.preference.Preference
import basefragments.BaseFragment
import cloud.talrolor.sstream.R
import com.dorroro.setting.viewmodel.BackupRestoreViewModel

/** Backs the settings up to a file and restores them from it. */
class BackupRestorePreferenceFragment : BaseFragment() {
    private val viewModel: BackupRestoreViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.backup_restore, rootKey)
        findPreference<Preference>("backup")!!.setOnPreferenceClickListener { done(it) { viewModel.backup() } }
        findPreference<Preference>("restore")!!.apply {
            isEnabled = viewModel.file.exists()
            setOnPreferenceClickListener { done(it) { viewModel.restore() } }
        }
    }

    private fun done(preference: Preference, action: () -> Unit): Boolean {
        action()
        preference.setSummary(R.string.done)
        // After a backup the file exists, so restore is enabled here rather than only when the
        // screen is created.
        findPreference<Preference>("restore")!!.isEnabled = true
        // Returning true tells the preference framework the click was handled.
        return true
    }
}
