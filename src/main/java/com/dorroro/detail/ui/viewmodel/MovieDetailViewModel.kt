/*
 * Fetches a movie's details once, at construction, and fans them out to the shared cast and
 * recommendation LiveData. It then stores a library entity enriched with the IMDb id, runtime and
 * genre names; whatever mediaRepository.movie returns becomes item through TitleViewModel.load.
 * The raw TMDB movie is kept in details so that play and changeServer can build a StreamLookUp
 * from it later; both yield nothing until the load has finished. Watched toggling reuses the
 * shared toggle with the watched_at mark.
 */
package com.dorroro.detail.ui.viewmodel

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.SavedStateHandle
import adapters.RecommendationAdapter
import androidx.navigation.NavDirections
import app.ui.hilt.BottomSheetFragment
import cloud.talrolor.sstream.AppSettings
import com.domain.persistence.entities.JobEntity.JobAction
import com.domain.persistence.entities.MovieEntity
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
import com.uwetrottmann.tmdb2.entities.Movie

/**
 * The movie detail screen's state: the movie of the navigation argument tmdb_id.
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
) : TitleViewModel<MovieEntity>(mediaRepository) {
    /** 0 when the ViewModel is made without a title: it then loads nothing. */
    val tmdbId: Int = savedStateHandle.get<Long>("tmdb_id")?.toInt() ?: 0
    /**
     * Assigned on the IO dispatcher inside load and read later from main-thread callers. It stays
     * null if the fetch throws, which leaves play and changeServer inert.
     */
    private var details: Movie? = null

    init {
        if (tmdbId > 0) load {
            val movie = mediaDetailUseCase.movie(tmdbId)
            details = movie
            // Missing credits or recommendations become empty lists, so observers receive a list
            // rather than null. postValue is used because this block runs on IO.
            cast.postValue(movie.credits?.cast.orEmpty())
            recommendations.postValue(movie.recommendations?.results.orEmpty().map { RecommendationAdapter.card(movie = it) })
            // apply patches the mapped entity before it is stored. general is copied only when
            // present, so if the mapper left it null, runtime and genres are not recorded. Genres
            // without a name are dropped.
            mediaRepository.movie(MovieEntity.fromTmdbMovie(movie).apply {
                ids.imdbid = movie.imdb_id
                general = general?.copy(runtime = movie.runtime, genres = movie.genres?.mapNotNull { it.name })
            })
        }
    }

    /** The stream look-up of the movie; null before it has loaded. */
    suspend fun play(): NavDirections? = streamLookUp()

    /** Opens the source menu of the movie's stream look-up, once the movie has loaded. */
    fun changeServer(fragmentManager: FragmentManager) {
        // Does nothing before the movie has loaded, because streamLookUp is then null.
        streamLookUp()?.let { BottomSheetFragment.show(fragmentManager, it) }
    }

    /**
     * Built fresh on each call from the cached details. Season and number keep their defaults of
     * 0, so the look-up has the movie kind.
     */
    private fun streamLookUp() = details?.let { StreamLookUp(tmdbId, it.imdb_id, it.title, it.release_date) }

    /**
     * Queues WATCHED_SET when the stored title has no watched_at timestamp, otherwise
     * WATCHED_REMOVE.
     */
    fun toggleWatched() = toggle(JobAction.WATCHED_SET, JobAction.WATCHED_REMOVE) { it.watched_at }
}
