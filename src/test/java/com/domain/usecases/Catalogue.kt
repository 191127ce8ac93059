/*
 * Builds the catalogue use cases the way the app's factory does, for tests. A local HTTP server
 * answers for TMDB and Trakt, an in-memory database holds the library, and shared preferences back
 * the UserProfile that the Trakt provider and the my-list use case read. Every use case shares the
 * same tmdb, trakt, factory, filters and sort objects, so a test that changes a filter, signs in
 * or closes the server affects all of them. The extension functions collect a use case's whole
 * flow so tests can assert on Progress, Success and Failure in order. close() must run after each
 * test.
 */
package com.domain.usecases

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.catalog.FilterOption
import app.catalog.SortOption
import app.catalog.UserProfile
import app.result.Result
import app.result.Success
import app.tmdb.TmdbApiProvider
import category.CategorySource
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.memoryDatabase
import com.domain.usecases.local.LoadMyList
import com.domain.usecases.local.LocalMoviesSource
import com.domain.usecases.local.LocalShows
import com.domain.usecases.trakt.BoxOfficeSource
import com.domain.usecases.trakt.MostAnticipatedSource
import com.domain.usecases.trakt.MostCollectedSource
import com.domain.usecases.trakt.MostWatchedSource
import com.domain.usecases.trakt.PopularSource
import com.domain.usecases.trakt.RecommendedSource
import com.domain.usecases.trakt.TraktListRepository
import com.domain.usecases.trakt.TraktTrending
import com.domain.usecases.trakt.TraktUseCase
import app.filter.FilterState
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import okhttp3.OkHttpClient
import tmdb.TmdbMovieSource
import tmdb.TmdbShowSource
import traktapi.TraktApiProvider
import java.io.Closeable

/**
 * The catalogue use cases built as the app's factory builds them, against the local server and an
 * in-memory library.
 */
class Catalogue : Closeable {
    /**
     * The server starts when the object is built. Tests read its recorded requests afterwards to
     * check the path and query that each use case sent.
     */
    val server = LocalServer.start()
    val db = memoryDatabase()
    /**
     * Mode 0 is Context.MODE_PRIVATE. The same preferences back profile and myList, so a token
     * written by signIn is seen by both.
     */
    val preferences = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("catalogue", 0)
    val profile = UserProfile(preferences)
    /**
     * The TMDB client is rooted at the server's tmdb/3/ path, and its key is the api_key value
     * that the TMDB tests assert.
     */
    val tmdb = TmdbApiProvider(server.url("tmdb/3/"), "tmdb-key", OkHttpClient())
    /**
     * Trakt requests go to the server root, and this provider reads the sign-in state through
     * profile.
     */
    val trakt = TraktApiProvider(server.baseUrl, "trakt-id", OkHttpClient(), profile)
    /**
     * Every Trakt and local source below gets this same factory together with db. The Trakt list
     * tests expect the items these sources return to carry row ids, which means they were stored.
     */
    val factory = TraktUseCase(db, trakt)
    /**
     * Tests set year, language or sortBy on these before calling a use case. The TMDB sources
     * built below get these same instances.
     */
    val filters = FilterOption()
    val sort = SortOption()

    val categories = CategoryUseCase(CategorySource(tmdb), TraktListRepository(trakt))
    /**
     * The arguments follow the constructor's order. Each Trakt source is a separate instance, but
     * all of them share trakt, factory and profile.
     */
    val movies = LoadMovies(
        tmdb, trakt, db, profile, TmdbMovieSource(tmdb, profile, filters, sort),
        MostAnticipatedSource(trakt, factory, profile), PopularSource(trakt, profile, factory, trakt),
        RecommendedSource(trakt, profile, factory, trakt), MostWatchedSource(trakt, factory, profile),
        MostCollectedSource(trakt, factory, profile), BoxOfficeSource(trakt, factory, profile),
        TraktTrending(trakt, profile, factory, trakt), TmdbShowSource(tmdb, profile), LocalMoviesSource(db, factory)
    )
    val shows = LoadShows(
        tmdb, trakt, db, profile, TmdbShowSource(tmdb, profile), MostAnticipatedSource(trakt, factory, profile),
        PopularSource(trakt, profile, factory, trakt), RecommendedSource(trakt, profile, factory, trakt),
        MostWatchedSource(trakt, factory, profile), MostCollectedSource(trakt, factory, profile),
        TraktTrending(trakt, profile, factory, trakt), FilterState(tmdb, profile, filters, sort), LocalShows(db, factory)
    )
    val myList = LoadMyList(db, profile, factory, preferences, UseCaseProvider(db, trakt))

    /**
     * commit() writes at once, so the very next use case call already sees a Trakt token.
     */
    fun signIn() = preferences.edit().putString(UserProfile.TRAKT_TOKEN, "token").commit()

    override fun close() {
        server.close()
        db.close()
    }
}

/** Everything the use case emits for params. */
fun <P : UseCaseParams, R> UseCase<P, R>.all(params: P): List<Result<R>> = runBlocking { execute(params).toList() }

/** The value of the one Success the use case emits. */
fun <P : UseCaseParams, R> UseCase<P, R>.value(params: P): R = all(params).filterIsInstance<Success<R>>().single().value

/**
 * Builds a generic category whose id is the Generic's ordinal and whose name is its enum name. For
 * example, Generic.Popular gives id Popular.ordinal and name "Popular", matching the ids that
 * CategoryUseCase returns for generic tabs.
 */
fun category(source: CategoryEntity.Source, type: CategoryEntity.Type, generic: CategoryEntity.Generic) =
    CategoryEntity(source, type, generic.ordinal, CategoryEntity.SourceType.Generic, generic.name)
