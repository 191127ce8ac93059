package com.dorroro.player.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cloud.talrolor.sstream.AppSettings
import com.domain.persistence.MVDatabase
import com.dorroro.player.PlayerContract
import com.dorroro.player.PlayerManager

/**
 * The player menu's state.
 */
class PlayerMenuViewModel(
    val settings: AppSettings,
    val database: MVDatabase,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /** The players that can be used, as PlayerManager decides them, the app's own first. */
    fun players(): List<PlayerContract> = PlayerManager(settings.context).players()
}
