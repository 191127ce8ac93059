/*
 * Loads a show's details once, at construction, when a positive tmdb_id argument is present. Cast,
 * recommendation cards and the season list are posted to their LiveData straight from the IO work
 * inside TitleViewModel.load. The show is then stored in the library, enriched with status,
 * external ids, runtime and genres. The value mediaRepository.show returns becomes item, which the
 * shared collection and watchlist toggles read. Nothing is reloaded later, and if the show fetch
 * fails these LiveData stay empty while postError reports it.
 */
package com.dorroro.detail.ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.SavedStateHandle
import adapters.RecommendationAdapter
import androidx.lifecycle.MutableLiveData
import cloud.talrolor.sstream.AppSettings
import com.domain.persistence.entities.ShowEntity
import com.domain.usecases.EpisodeProgressUseCase
import com.domain.usecases.EpisodeUseCase
import com.domain.usecases.GetCreditUseCase
import com.domain.usecases.HistoryUseCase
import com.domain.usecases.LocalStreamUseCase
import com.domain.usecases.MediaDetailUseCase
import com.domain.usecases.MetadataUseCase
import com.domain.usecases.PlaybackUseCase
import com.domain.usecases.SeasonUseCase
import com.domain.usecases.SeasonsUseCase
import com.domain.usecases.StreamCacheUseCase
import com.domain.usecases.TraktActionsUseCase
import com.domain.usecases.TraktCollectionUseCase
import com.domain.usecases.UseCase
import com.domain.usecases.UseCaseProvider
import com.domain.usecases.WatchedUseCase
import com.domain.usecases.local.FavoritesRepository
import com.domain.usecases.local.MediaRepository
import com.dorroro.player.PlayerManager
import com.uwetrottmann.tmdb2.entities.TvSeason

/**
 * The show detail screen's state: the show of the navigation argument tmdb_id, with its seasons.
 */
class ShowDetailViewModel(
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
    val playerManager: PlayerManager,
    val episodeProgressUseCase: EpisodeProgressUseCase,
    val historySync: UseCaseProvider,
    val seasonsUseCase: SeasonsUseCase,
    val metadataUseCase: MetadataUseCase,
    val preferences: SharedPreferences
) : TitleViewModel<ShowEntity>(mediaRepository) {
    /** 0 when the ViewModel is made without a title: it then loads nothing. */
    val tmdbId: Int = savedStateHandle.get<Long>("tmdb_id")?.toInt() ?: 0
    /**
     * Seasons as TMDB lists them inside the show. They are posted as soon as the fetch returns,
     * ahead of the library write, and a missing list is posted as an empty one.
     */
    val seasons = MutableLiveData<List<TvSeason>>()

    init {
        if (tmdbId > 0) load {
            val show = mediaDetailUseCase.show(tmdbId)
            cast.postValue(show.credits?.cast.orEmpty())
            recommendations.postValue(show.recommendations?.results.orEmpty().map { RecommendationAdapter.card(show = it) })
            seasons.postValue(show.seasons.orEmpty())
            // status is copied onto the mapped entity explicitly. The IMDb and TVDB ids are read
            // from external_ids, which may be absent, leaving those ids null.
            mediaRepository.show(ShowEntity.fromTmdbShow(show).copy(status = show.status).apply {
                ids.imdbid = show.external_ids?.imdb_id
                ids.tvdbid = show.external_ids?.tvdb_id
                // Only the first episode_run_time entry is kept as the runtime: [45, 60] stores
                // 45, and an empty or missing list stores null. general itself stays null if the
                // mapper left it null.
                general = general?.copy(runtime = show.episode_run_time?.firstOrNull(), genres = show.genres?.mapNotNull { it.name })
            })
        }
    }
}
