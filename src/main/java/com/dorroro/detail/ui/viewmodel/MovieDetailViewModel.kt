package com.dorroro.detail.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.viewmodel.LoadingViewModel
import cloud.talrolor.sstream.AppSettings
import com.domain.usecases.EpisodeUseCase
import com.domain.usecases.GetCreditUseCase
import com.domain.usecases.HistoryUseCase
import com.domain.usecases.LocalStreamUseCase
import com.domain.usecases.MediaDetailUseCase
import com.domain.usecases.PlaybackUseCase
import com.domain.usecases.SeasonUseCase
import com.domain.usecases.StreamCacheUseCase
import com.domain.usecases.TraktActionsUseCase
import com.domain.usecases.TraktCollectionUseCase
import com.domain.usecases.UseCase
import com.domain.usecases.WatchedUseCase
import com.domain.usecases.local.FavoritesRepository
import com.domain.usecases.local.MediaRepository
import com.dorroro.player.PlayerManager

/**
 * The movie detail screen's state.
 */
class MovieDetailViewModel(
    val settings: AppSettings,
    val mediaRepository: MediaRepository,
    val useCase: UseCase,
    val streamCacheUseCase: StreamCacheUseCase,
    val mediaDetailUseCase: MediaDetailUseCase,
    val creditUseCase: GetCreditUseCase,
    val localStreamUseCase: LocalStreamUseCase,
    val playbackUseCase: PlaybackUseCase,
    val historyUseCase: HistoryUseCase,
    val favoritesRepository: FavoritesRepository,
    val seasonUseCase: SeasonUseCase,
    val episodeUseCase: EpisodeUseCase,
    val watchedUseCase: WatchedUseCase,
    val traktCollectionUseCase: TraktCollectionUseCase,
    val traktActionsUseCase: TraktActionsUseCase,
    val savedStateHandle: SavedStateHandle,
    val playerManager: PlayerManager
) : LoadingViewModel()
