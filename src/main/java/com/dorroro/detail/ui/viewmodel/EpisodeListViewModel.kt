/*
 * Loads one season's details as soon as the ViewModel is built and exposes them through season for
 * the screen to observe. The show id and season number come from the saved navigation arguments.
 * Progress goes through the LoadingViewModel base: Loading before the fetch, any exception to
 * postError, then Loaded. The fetch runs on the IO dispatcher, and the result is assigned back on
 * the main thread, so observers get at most one value per ViewModel.
 */
package com.dorroro.detail.ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.result.Progress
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
import com.uwetrottmann.tmdb2.entities.TvSeason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The episode list screen's state: the season season_number of the show tmdb_id, with its episodes.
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
) : LoadingViewModel() {
    /** 0 when the ViewModel is made without a title: it then loads nothing. */
    val tmdbId: Int = savedStateHandle.get<Long>("tmdb_id")?.toInt() ?: 0
    /**
     * Written only by init, so it stays empty when tmdbId is not positive or when the fetch
     * throws.
     */
    val season = MutableLiveData<TvSeason>()

    init {
        // The guard also rejects negative ids. A missing tmdb_id argument, or one of 0, skips
        // loading entirely, and no progress state is posted.
        if (tmdbId > 0) viewModelScope.launch {
            postState(Progress.Loading)
            try {
                // season_number defaults to 1 when the argument is absent, so an entry without it
                // opens the first season. Setting value directly works because withContext resumes
                // on viewModelScope's main dispatcher.
                season.value = withContext(Dispatchers.IO) { mediaDetailUseCase.season(tmdbId, savedStateHandle["season_number"] ?: 1) }
            } catch (e: Exception) {
                postError(e)
            }
            // Reached after both a successful fetch and a caught exception, so the loading state
            // is cleared either way.
            postState(Progress.Loaded)
        }
    }
}
