package com.dorroro.detail.ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import app.viewmodel.LoadingViewModel
import cloud.talrolor.sstream.AppSettings
import com.domain.usecases.EpisodeProgressUseCase
import com.domain.usecases.EpisodeUseCase
import com.domain.usecases.GetCreditUseCase
import com.domain.usecases.HistoryUseCase
import com.domain.usecases.LocalStreamUseCase
import com.domain.usecases.MediaDetailUseCase
import com.domain.usecases.MetadataUseCase
import com.domain.usecases.PlaybackUseCase
import com.domain.usecases.SeasonUseCase
import com.domain.usecases.StreamCacheUseCase
import com.domain.usecases.TraktActionsUseCase
import com.domain.usecases.TraktCollectionUseCase
import com.domain.usecases.UseCase
import com.domain.usecases.WatchedUseCase
import com.domain.usecases.local.FavoritesRepository
import com.domain.usecases.local.MediaRepository

/**
 * The episode list screen's state.
 */
class EpisodeListViewModel(
    val settings: AppSettings,
    val mediaRepository: MediaRepository,
    val favoritesRepository: FavoritesRepository,
    val useCase: UseCase,
    val streamCacheUseCase: StreamCacheUseCase,
    val mediaDetailUseCase: MediaDetailUseCase,
    val creditUseCase: GetCreditUseCase,
    val localStreamUseCase: LocalStreamUseCase,
    val playbackUseCase: PlaybackUseCase,
    val historyUseCase: HistoryUseCase,
    val seasonUseCase: SeasonUseCase,
    val episodeUseCase: EpisodeUseCase,
    val watchedUseCase: WatchedUseCase,
    val traktCollectionUseCase: TraktCollectionUseCase,
    val traktActionsUseCase: TraktActionsUseCase,
    val metadataUseCase: MetadataUseCase,
    val savedStateHandle: SavedStateHandle,
    val appSettings: AppSettings,
    val episodeProgressUseCase: EpisodeProgressUseCase,
    val preferences: SharedPreferences
) : LoadingViewModel()
