/*
 * Checks how LoadMovies pages movies for each source. TMDB genres and charts are driven by query
 * parameters, each Trakt list ends up stored in the library, and local lists read the library's
 * user actions. Categories a source has no list for give an empty page, while TVDB and IMDB
 * sources deliver a Failure. page() returns the value of the single Success, so any Failure makes
 * that helper fail the test.
 */
package com.domain.usecases

import app.result.Failure
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.CategoryEntity.Generic
import com.domain.persistence.entities.CategoryEntity.Source
import com.domain.persistence.entities.CategoryEntity.Type
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.UserAction
import com.domain.persistence.movie
import com.domain.persistence.t0
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pages of movies for TMDB genres and charts, Trakt's lists and the library's. */
@RunWith(RobolectricTestRunner::class)
class LoadMoviesTest {
    private val catalogue = Catalogue()
    private val useCase = catalogue.movies

    @After
    fun close() = catalogue.close()

    private fun page(category: CategoryEntity, page: Int = 1) = useCase.value(LoadMovies.Params(category, page))

    @Test
    fun tmdbGenreWithFiltersAndChartPages() {
        // This is set before the call, and the genre request must carry it as the year parameter.
        catalogue.filters.year = 2025
        val action = page(CategoryEntity(Source.TMDB, Type.Movie, 28, CategoryEntity.SourceType.Genre, "Action"))
        assertEquals(setOf("Midnight Relay", "Iron Tide", "Stormcatchers"), action.map { it.general?.title }.toSet())
        // The genre call is the last request made so far, so last() is its query.
        val query = catalogue.server.requests.last().query
        // No sort was set, so the request uses popularity.desc.
        assertEquals(listOf("popularity.desc", "28", "2025", "1", "tmdb-key"),
            listOf("sort_by", "with_genres", "year", "page", "api_key").map { query[it] })

        // Page 2 follows page 1.
        val popular = category(Source.TMDB, Type.Movie, Generic.Popular)
        // Worked example: page 1 holds 20 movies and page 2 holds 20 others (40 distinct ids), and
        // page 3 holds 6. The Popular chart therefore has 46 movies in all.
        val first = page(popular)
        val second = page(popular, 2)
        assertEquals(20, first.size)
        assertEquals(40, (first + second).map { it.ids.tmdbid }.distinct().size)
        assertEquals(6, page(popular, 3).size)
    }

    @Test
    fun eachTraktListIsStoredInTheLibrary() {
        // Signing in is needed because the Recommmended list in this loop only answers for a
        // signed-in user.
        catalogue.signIn()
        for (generic in listOf(Generic.Trending, Generic.Popular, Generic.Recommmended, Generic.MostWatched,
            Generic.MostCollected, Generic.MostAnticipated, Generic.BoxOffice)) {
            val movies = page(category(Source.TRAKT, Type.Movie, generic))
            // A positive _id shows the movie was inserted into the database. A non-null traktid
            // shows the id came from Trakt. The generic's name labels any failure.
            assertTrue(generic.name, movies.isNotEmpty() && movies.all { it._id > 0 && it.ids.traktid != null })
        }
        assertEquals("Midnight Relay", page(category(Source.TRAKT, Type.Movie, Generic.Trending)).first().general?.title)
        // Box office page 2 sends only page=2 and limit=20, and returns an empty list.
        val boxOffice = page(category(Source.TRAKT, Type.Movie, Generic.BoxOffice), 2)
        assertEquals(mapOf("page" to "2", "limit" to "20"), catalogue.server.requests.last().query)
        assertEquals(emptyList<Any>(), boxOffice)
        // A movie from the earlier lists can be found in the library by its Trakt id alone, with
        // its title filled.
        assertNotNull(catalogue.db.movieDao().findByIds(Ids(traktid = 1035))?.general?.title)
    }

    @Test
    fun localListsReadTheLibrary() {
        val dao = catalogue.db.movieDao()
        dao.insert(movie(Ids(1), "Seen", UserAction(watched_at = t0)))
        dao.insert(movie(Ids(2), "Owned", UserAction(collected_at = t0)))
        dao.insert(movie(Ids(3), "Later", UserAction(watchlist_at = t0)))
        // Each local list reads one user-action field, so every movie shows up only in the list
        // whose timestamp it has.
        assertEquals(listOf("Seen"), page(category(Source.LOCAL, Type.Movie, Generic.Watched)).map { it.general?.title })
        assertEquals(listOf("Owned"), page(category(Source.LOCAL, Type.Movie, Generic.Collections)).map { it.general?.title })
        assertEquals(listOf("Later"), page(category(Source.LOCAL, Type.Movie, Generic.WatchList)).map { it.general?.title })
    }

    @Test
    fun unknownIdsFailedCallsAndUnwrittenSources() {
        // A generic that the source has no list for, such as Trakt Watched or TMDB BoxOffice,
        // gives an empty page rather than a Failure.
        assertEquals(emptyList<Any>(), page(category(Source.TRAKT, Type.Movie, Generic.Watched)))
        assertEquals(emptyList<Any>(), page(category(Source.LOCAL, Type.Movie, Generic.Trending)))
        assertEquals(emptyList<Any>(), page(category(Source.TMDB, Type.Movie, Generic.BoxOffice)))
        // Recommendations need a signed-in user: Trakt refuses, and the page is empty.
        assertEquals(emptyList<Any>(), page(category(Source.TRAKT, Type.Movie, Generic.Recommmended)))
        // Both sources reach NotImplementedError, which arrives as the Failure at index 1 instead
        // of a page.
        for (source in listOf(Source.TVDB, Source.IMDB)) {
            val result = useCase.all(LoadMovies.Params(category(source, Type.Movie, Generic.Popular)))
            assertTrue((result[1] as Failure).cause is NotImplementedError)
        }
    }
}
