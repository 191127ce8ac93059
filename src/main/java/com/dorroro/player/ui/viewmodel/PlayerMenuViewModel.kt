package com.dorroro.player.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cloud.talrolor.sstream.AppSettings
import com.domain.persistence.MVDatabase

/**
 * The player menu's state.
 */
class PlayerMenuViewModel(
    val settings: AppSettings,
    val database: MVDatabase,
    val savedStateHandle: SavedStateHandle
) : ViewModel()
