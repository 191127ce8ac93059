package com.dorroro.home.ui.home.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import app.viewmodel.LoadingViewModel
import com.domain.persistence.MVDatabase
import com.domain.usecases.HomeSyncUseCase
import com.domain.usecases.LoadMixs
import com.domain.usecases.LoadMovies
import com.domain.usecases.LoadShows
import com.domain.usecases.UseCaseProvider
import com.dorroro.player.PlayerManager

/**
 * The home screen's state: its panels, loaded by category.
 */
class HomeViewModel(
    val loadShows: LoadShows,
    val loadMovies: LoadMovies,
    val loadMixs: LoadMixs,
    val historySync: UseCaseProvider,
    val homeSyncUseCase: HomeSyncUseCase,
    val playerManager: PlayerManager,
    val database: MVDatabase,
    val preferences: SharedPreferences,
    val savedStateHandle: SavedStateHandle
) : LoadingViewModel()
