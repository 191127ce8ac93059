package com.dorroro.appupdate

import androidx.fragment.app.viewModels
import app.ui.download.DownloadProgressBinding
import cloud.talrolor.sstream.R

/**
 * The app-update screen on fragment_app_update; its ViewModel comes from the ViewModel component.
 */
class AppUpdateFragment : BaseHiltFragment<DownloadProgressBinding>() {
    val viewModel by viewModels<AppUpdateViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_app_update
}
