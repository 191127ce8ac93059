package com.dorroro.player.ui.viewmodel

import androidx.lifecycle.ViewModel
import cloud.talrolor.sstream.AppSettings
import com.domain.persistence.MVDatabase

/**
 * The player screen's state.
 */
class PlayerViewModel(val settings: AppSettings, val database: MVDatabase) : ViewModel()
