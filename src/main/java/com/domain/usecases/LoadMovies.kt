/*
 * Loads one page of movies for a category and emits it as a single Success. The category's source
 * type picks the genre path or the generic path, and its source (TMDB, Trakt or local) picks who
 * fetches. Genre pages come from a TMDB discover query built from stored preferences and filters.
 * Generic Trakt lists come from the injected list sources, except box office, which is fetched and
 * converted here and then passed to the box-office movie store. Local lists are read by category
 * kind from the local source.
 */
package com.domain.usecases

import app.result.Result
import app.result.Success
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.MovieEntity
import com.domain.usecases.local.LocalMoviesSource
import com.domain.usecases.trakt.BoxOfficeSource
import com.domain.usecases.trakt.MostAnticipatedSource
import com.domain.usecases.trakt.MostCollectedSource
import com.domain.usecases.trakt.MostWatchedSource
import com.domain.usecases.trakt.PopularSource
import com.domain.usecases.trakt.RecommendedSource
import com.domain.usecases.trakt.TraktTrending
import com.domain.usecases.trakt.fromTraktMovie
import com.uwetrottmann.tmdb2.entities.DiscoverFilter
import com.uwetrottmann.tmdb2.enumerations.SortBy
import com.uwetrottmann.tmdb2.services.DiscoverService as TmdbDiscoverService
import kotlinx.coroutines.flow.FlowCollector
import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider
import tmdb.TmdbMovieSource as TmdbSource
import tmdb.TmdbShowSource
import traktapi.TraktApiProvider

/**
 * Only the sources kept as properties take part in loading; each run needs just the Params and no
 * other call first.
 */
class LoadMovies(
    tmdbApiProvider: TmdbApiProvider,
    traktApiProvider: TraktApiProvider,
    mvDatabase: MVDatabase,
    profile: UserProfile,
    val tmdbSource: TmdbSource,
    val mostAnticipated: MostAnticipatedSource,
    val popular: PopularSource,
    val recommended: RecommendedSource,
    val mostWatched: MostWatchedSource,
    val mostCollected: MostCollectedSource,
    val boxOffice: BoxOfficeSource,
    val trending: TraktTrending,
    val tmdbMovies: TmdbShowSource,
    val localMovies: LocalMoviesSource
) : UseCase<LoadMovies.Params, List<MovieEntity>>() {

    /**
     * The whole list is built before emit, so anything a source throws leaves run with nothing
     * emitted.
     */
    override suspend fun FlowCollector<Result<List<MovieEntity>>>.run(params: Params) {
        emit(Success(params.categoryEntity.let {
            // source types are matched by their declaration order
            return@let when (it.sourceType.ordinal) {
                // Genre lookup ignores the suspend context and blocks on its HTTP call.
                0 -> getGenreMovies(it, params.page)
                1 -> TODO("belong LoadMixs Only")
                // Ordinal 2 is the generic path, where the category id names a list kind rather
                // than a genre.
                2 -> getGeneric(it, params.page)
                3 -> rejectSource(it)
                else -> throw NoWhenBranchMatchedException()
            }
        }))
    }

    /**
     * Dispatches on entity.source first, then, for Trakt and local, on entity.id.
     */
    suspend fun getGeneric(entity: CategoryEntity, page: Int): List<MovieEntity> {
        return when (entity.source) {
            CategoryEntity.Source.TMDB -> tmdbMovies.load(entity, page)
            CategoryEntity.Source.TRAKT -> {
                // entity.id is compared with Generic ordinals, so a Trakt category with id 0 gets
                // whichever list is declared first in Generic; reordering Generic remaps stored
                // ids. An id with no branch yields an empty list.
                when (entity.id) {
                    // Each Trakt source's result is cast to List<MovieEntity> so every branch
                    // gives the same type.
                    CategoryEntity.Generic.Trending.ordinal -> trending.load(entity, page) as List<MovieEntity>
                    CategoryEntity.Generic.MostAnticipated.ordinal -> mostAnticipated.load(
                        entity,
                        page
                    ) as List<MovieEntity>
                    CategoryEntity.Generic.Popular.ordinal -> popular.load(entity, page) as List<MovieEntity>
                    CategoryEntity.Generic.Recommmended.ordinal -> recommended.load(entity, page) as List<MovieEntity>
                    CategoryEntity.Generic.MostWatched.ordinal -> mostWatched.load(entity, page) as List<MovieEntity>
                    CategoryEntity.Generic.MostCollected.ordinal -> mostCollected.load(
                        entity,
                        page
                    ) as List<MovieEntity>
                    // Box office asks the Trakt service directly for page `page` with 20 items and
                    // runs the request synchronously.
                    CategoryEntity.Generic.BoxOffice.ordinal -> {
                        val entities: MutableList<MovieEntity> = ArrayList()
                        val response = boxOffice
                            .traktApi
                            .service()
                            .getBoxOffice(page, 20)
                            .execute()
                        // A failed response or a null body leaves the list empty, and that empty
                        // list is still passed to store.
                        if (response.isSuccessful) {
                            val offices = response.body()
                            if (offices != null) {
                                for (office in offices) {
                                    entities.add(MovieEntity.fromTraktMovie(office.movie))
                                }
                            }
                        }
                        // The store's return value, not the local list, is what callers receive.
                        boxOffice.movieStore.store(entities) as List<MovieEntity>
                    }

                    else -> ArrayList()
                }
            }
            CategoryEntity.Source.LOCAL -> {
                // Local lists are asked for by Generic constant rather than by the raw id.
                when (entity.id) {
                    CategoryEntity.Generic.Watched.ordinal -> localMovies.load(
                        CategoryEntity.Generic.Watched,
                        page
                    )
                    CategoryEntity.Generic.Collections.ordinal -> localMovies.load(
                        CategoryEntity.Generic.Collections,
                        page
                    )
                    CategoryEntity.Generic.WatchList.ordinal -> localMovies.load(
                        CategoryEntity.Generic.WatchList,
                        page
                    )
                    else -> ArrayList()
                }
            }
            CategoryEntity.Source.TVDB -> TODO()
            CategoryEntity.Source.IMDB -> TODO()
        }
    }

    /**
     * page defaults to 1, so callers that pass only a category get the first page.
     */
    data class Params(
        val categoryEntity: CategoryEntity,
        val page: Int = 1
    ) : UseCaseParams

    /**
     * Builds the list from one synchronous TMDB discover call; only the TMDB branch returns a
     * list.
     */
    fun getGenreMovies(entity: CategoryEntity, page: Int): ArrayList<MovieEntity> {
        when (entity.source) {
            CategoryEntity.Source.TMDB -> {
                val entities = ArrayList<MovieEntity>()
                val discoverService = tmdbSource.apiProvider
                    .client()
                    .create(TmdbDiscoverService::class.java)

                // first throws if no SortBy constant's toString equals the stored sortBy
                // preference.
                val sortBy = SortBy.values().first { it.toString() == tmdbSource.preferences.sortBy }
                // For genre categories, entity.id is the TMDB genre id to filter on.
                val filter = DiscoverFilter(entity.id)
                val filters = tmdbSource.filters
                // Apart from sort order, page, genre and the stored rating and year filters, every
                // argument is null; hasFlag sends true or null, never false.
                val discover = discoverService.discoverMovie(
                    null, null, sortBy, null, null, null, if (filters.hasFlag) true else null,
                    null, page, null, null, null, null, null, null, null, filters.rating, null, null, null, null,
                    filter, null, null, filters.year, null, null, null, null, null, null, null, null, null
                ).execute()

                // An unsuccessful call or a null body returns an empty list rather than throwing.
                if (discover.isSuccessful) {
                    discover.body()?.let { body ->
                        for (movie in body.results) entities.add(MovieEntity.fromTmdbMovie(movie))
                    }
                }
                return entities
            }
            CategoryEntity.Source.TRAKT -> TODO("trakt haven't genre list")
            CategoryEntity.Source.LOCAL -> TODO()
            CategoryEntity.Source.TVDB -> TODO()
            CategoryEntity.Source.IMDB -> TODO()
        }
    }

    fun rejectSource(entity: CategoryEntity): Nothing = when (entity.source) {
        CategoryEntity.Source.TMDB -> TODO()
        CategoryEntity.Source.TRAKT -> TODO()
        CategoryEntity.Source.LOCAL -> TODO()
        CategoryEntity.Source.TVDB -> TODO()
        CategoryEntity.Source.IMDB -> TODO()
    }


}
