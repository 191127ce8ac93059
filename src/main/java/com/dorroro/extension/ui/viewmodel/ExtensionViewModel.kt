package com.dorroro.extension.ui.viewmodel

import androidx.lifecycle.ViewModel
import cloud.talrolor.sstream.AppSettings
import com.domain.persistence.MVDatabase
import com.dorroro.extension.ExtensionRepository

/**
 * The extensions screen's state: the stream provider extensions the app knows.
 */
class ExtensionViewModel(
    val settings: AppSettings,
    val extensionRepository: ExtensionRepository,
    val database: MVDatabase
) : ViewModel()
