package com.dorroro.detail.ui.viewmodel

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.viewmodel.LoadingViewModel
import cloud.talrolor.sstream.AppSettings
import com.domain.persistence.entities.StreamEntity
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
import com.domain.usecases.trakt.TraktUseCase

/**
 * The episode screen's state: EpisodeDetailFragment binds the streams below and calls the actions
 * from its buttons, play and resume off the main thread.
 */
class EpisodeDetailViewModel(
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
    val mediaFactory: TraktUseCase
) : LoadingViewModel() {
    val images = MutableLiveData<List<String>>()
    val status = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val date = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val genres = MutableLiveData<List<String>>()
    val age = MutableLiveData<String>()

    /** Plays stream, or with none opens the stream look-up of the episode. */
    suspend fun play(stream: StreamEntity?) {
    }

    /** Offers to resume the episode from its saved position. */
    suspend fun resume(fragmentManager: FragmentManager) {
    }

    /** Opens the server picker. */
    fun changeServer(fragmentManager: FragmentManager) {
    }

    /** Opens the range picker. */
    fun changeRange(fragmentManager: FragmentManager) {
    }

    /** Opens the next episode, or the previous one when next is false. */
    fun changeEpisode(fragmentManager: FragmentManager, next: Boolean) {
    }
}
