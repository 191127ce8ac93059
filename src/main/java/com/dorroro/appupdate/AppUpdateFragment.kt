/*
 * Binds AppUpdateViewModel's two state flows to the update screen's views for as long as the view
 * lives. The release flow drives the loading spinner, the description text and, through offer, the
 * action button. The download flow drives the progress bar and its two labels. A click on the
 * button hands the offered release to the view model, whose download then feeds the second flow.
 */
package com.dorroro.appupdate

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.network.AppRelease
import app.result.Failure
import app.result.Success
import app.ui.download.DownloadProgressBinding
import cloud.talrolor.sstream.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The app-update screen on fragment_app_update: it checks for a newer release, offers it, shows
 * its download's progress and hands the APK to the installer.
 */
class AppUpdateFragment : BaseHiltFragment<DownloadProgressBinding>() {
    val viewModel by viewModels<AppUpdateViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_app_update

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation, so a recreated view shows the retained view model's result
        // instead of starting another check.
        if (savedInstanceState == null) {
            viewModel.check()
        }
        // Collecting in the view's lifecycle scope stops both flows when the view is destroyed, so
        // no emission touches a binding that is gone.
        val scope = viewLifecycleOwner.lifecycleScope
        viewModel.release.onEach { result ->
            with(binding) {
                if (result is Success || result is Failure) loadingJob.hide() else loadingJob.show()
                // Hidden on every emission; offer shows it again only when a newer release has
                // been found.
                actionButton.visibility = View.GONE
                textDescription.text = when (result) {
                    is Success -> result.value?.let { offer(it) }
                        ?: getString(R.string.app_update_latest, viewModel.settings.versionName)
                    is Failure -> getString(R.string.app_update_failed, result.cause.message)
                    else -> getString(R.string.app_update_checking)
                }
            }
        }.launchIn(scope)
        viewModel.download.onEach { download ->
            val visibility = if (download == null) View.GONE else View.VISIBLE
            with(binding) {
                progress.visibility = visibility
                textPercent.visibility = visibility
                textProgressValue.visibility = visibility
                // total is -1 while the size is unknown, so percent stays 0 until it is known.
                if (download != null) {
                    progress.progress = download.percent
                    textPercent.text = getString(R.string.app_update_percent, download.percent)
                    textProgressValue.text = getString(
                        R.string.app_update_progress,
                        Formatter.formatShortFileSize(requireContext(), download.read),
                        Formatter.formatShortFileSize(requireContext(), download.total)
                    )
                }
            }
        }.launchIn(scope)
    }

    /** Shows the release and the button that downloads and installs it. */
    private fun offer(release: AppRelease): String {
        binding.actionButton.visibility = View.VISIBLE
        // Disabled once a download has started, so a re-emitted release can't start a second one.
        binding.actionButton.isEnabled = viewModel.download.value == null
        binding.actionButton.setOnClickListener {
            it.isEnabled = false
            viewModel.update(release)
        }
        return getString(R.string.app_update_available, release.versionName, release.notes)
    }
}
