/*
 * Turns a show category into a list of shows by first branching on the category's source type and
 * then on its source. Two entry points share the same dispatch: the flow version emits the list as
 * a single Success, and the plain `run` returns it directly. Generic categories go to one injected
 * loader, picked by matching the category id against `Generic` entry ordinals. TMDB genre
 * categories are fetched with a blocking discover request. The page number is passed through
 * unchanged to whichever loader is picked.
 */
package com.domain.usecases

import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.CategoryEntity.Generic
import com.domain.persistence.entities.CategoryEntity.Source
import com.domain.persistence.entities.ShowEntity
import com.domain.usecases.local.LocalShows
import com.domain.usecases.trakt.MostAnticipatedSource
import com.domain.usecases.trakt.MostCollectedSource
import com.domain.usecases.trakt.MostWatchedSource
import com.domain.usecases.trakt.PopularSource
import com.domain.usecases.trakt.RecommendedSource
import com.domain.usecases.trakt.TraktTrending
import com.uwetrottmann.tmdb2.entities.DiscoverFilter
import com.uwetrottmann.tmdb2.enumerations.SortBy
import app.filter.FilterState as TmdbDiscover
import kotlinx.coroutines.flow.FlowCollector
import app.result.Result
import app.result.Success
import com.uwetrottmann.tmdb2.services.DiscoverService as TmdbDiscoverService
import tmdb.TmdbShowSource
import app.tmdb.TmdbApiProvider
import traktapi.TraktApiProvider
import app.catalog.UserProfile

/**
 * Only the injected sources stored as properties are used by the methods shown. The first four
 * constructor parameters are not kept as properties.
 */
class LoadShows(tmdbApiProvider: TmdbApiProvider,
                traktApiProvider: TraktApiProvider,
                mvDatabase: MVDatabase,
                profile: UserProfile,
                private val tmdbShows: TmdbShowSource,
                private val mostAnticipated: MostAnticipatedSource,
                private val popular: PopularSource,
                private val recommended: RecommendedSource,
                private val mostWatched: MostWatchedSource,
                private val mostCollected: MostCollectedSource,
                private val trending: TraktTrending,
                private val tmdbDiscover: TmdbDiscover,
                private val localShows: LocalShows) : UseCase<LoadShows.Params, List<ShowEntity>>() {
    /**
     * page is forwarded to the sources and is not used for Search categories.
     */
    data class Params(val categoryEntity: CategoryEntity, val page: Int) : UseCaseParams

    /**
     * Always emits exactly one Success. Exceptions from the sources are not caught here; execute
     * turns them into a Failure.
     */
    override suspend fun FlowCollector<Result<List<ShowEntity>>>.run(params: Params) {
        // The branch on source type is used as a value, so it must cover every `SourceType`.
        // Adding a new type means adding a branch here and in the plain `run` below, which repeats
        // this dispatch.
        val shows = when (params.categoryEntity.sourceType) {
            CategoryEntity.SourceType.Genre -> getGenres(params.categoryEntity, params.page)
            CategoryEntity.SourceType.FeatureList -> TODO("belong LoadMixs Only")
            CategoryEntity.SourceType.Generic -> getGeneric(params.categoryEntity, params.page)
            CategoryEntity.SourceType.Search -> getCollections(params.categoryEntity)
        }
        emit(Success(shows))
    }

    /**
     * This gives the same result as the flow version, but without wrapping it in `Result`. Any
     * exception from a source goes straight to the caller.
     */
    suspend fun run(params: Params): List<ShowEntity> {
        return when (params.categoryEntity.sourceType) {
            CategoryEntity.SourceType.Genre -> getGenres(params.categoryEntity, params.page)
            CategoryEntity.SourceType.FeatureList -> TODO("belong LoadMixs Only")
            CategoryEntity.SourceType.Generic -> getGeneric(params.categoryEntity, params.page)
            CategoryEntity.SourceType.Search -> getCollections(params.categoryEntity)
        }
    }

    /**
     * Each loader gets the whole category plus the page number. Any category id that matches no
     * branch gives an empty list instead of an error.
     */
    suspend fun getGeneric(categories: CategoryEntity, page: Int): List<ShowEntity> {
        return when (categories.source) {
            Source.TMDB -> {
                tmdbShows.load(categories, page)
            }
            Source.TRAKT -> {
                // The routing depends on enum order, because the category id is compared with
                // `Generic` ordinals. For example, an id equal to `Generic.Popular.ordinal` goes
                // to `popular`. Reordering the `Generic` entries would send stored ids to
                // different loaders.
                when (categories.id) {
                    Generic.Trending.ordinal -> trending.load(categories, page) as List<ShowEntity>
                    Generic.MostAnticipated.ordinal -> mostAnticipated.load(categories, page) as List<ShowEntity>
                    Generic.Popular.ordinal -> popular.load(categories, page) as List<ShowEntity>
                    Generic.Recommmended.ordinal -> recommended.load(categories, page) as List<ShowEntity>
                    Generic.MostWatched.ordinal -> mostWatched.load(categories, page) as List<ShowEntity>
                    Generic.MostCollected.ordinal -> mostCollected.load(categories, page) as List<ShowEntity>
                    else -> arrayListOf()
                }
            }
            Source.TVDB -> TODO()
            Source.IMDB -> TODO()
            // Local categories use the same ordinal match. The matching `Generic` constant is
            // passed to `localShows`, not the category itself.
            Source.LOCAL -> {
                when (categories.id) {
                    Generic.Watched.ordinal -> localShows.load(Generic.Watched, page)
                    Generic.Collections.ordinal -> localShows.load(Generic.Collections, page)
                    Generic.WatchList.ordinal -> localShows.load(Generic.WatchList, page)
                    else -> arrayListOf()
                }
            }
        }
    }

    /**
     * This is not a suspend function. `execute()` blocks the calling thread until the HTTP
     * response arrives. The category id is used as the value of the discover filter.
     */
    fun getGenres(categories: CategoryEntity, page: Int): ArrayList<ShowEntity> {
        return when (categories.source) {
            Source.TMDB -> {
                val shows: ArrayList<ShowEntity> = arrayListOf()
                val service = tmdbDiscover.source.retrofit().create(TmdbDiscoverService::class.java)

                val discoverFilter = DiscoverFilter(categories.id)
                // Picks the sort order whose name matches the configured one
                val sortBy = SortBy.values().first { it.toString() == tmdbDiscover.sort.value }
                // Arguments are passed by position. Only the language, sort order, page and
                // discover filter are set, and Retrofit leaves out the query parameters given as
                // null.
                val discover = service.discoverTv(tmdbDiscover.filter.language,
                        sortBy,
                        null,
                        null,
                        null,
                        null,
                        null,
                        page,
                        null,
                        null,
                        null,
                        discoverFilter,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null).execute()
                // An unsuccessful HTTP status, a null body or a null results list all give an
                // empty list rather than an exception. A null entry inside the results throws at
                // `!!`.
                if (discover.isSuccessful) {
                    val baseDiscoverB = discover.body()
                    baseDiscoverB?.apply {
                        this.results?.forEach { show ->
                            shows.add(ShowEntity.fromTmdbShow(show!!))
                        }
                    }
                }
                // The list holds the results in the order the response gave them, one `ShowEntity`
                // per TMDB show.
                shows
            }
            Source.TRAKT -> TODO("trakt haven't genre list")
            Source.TVDB -> TODO()
            Source.IMDB -> TODO()
            Source.LOCAL -> TODO()
        }
    }

    // No source supports collections yet
    fun getCollections(categories: CategoryEntity): Nothing = when (categories.source) {
        Source.TMDB -> TODO()
        Source.TRAKT -> TODO()
        Source.TVDB -> TODO()
        Source.IMDB -> TODO()
        Source.LOCAL -> TODO()
    }
}
