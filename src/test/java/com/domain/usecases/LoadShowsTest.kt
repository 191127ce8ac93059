/*
 * Checks LoadShows for TMDB genre pages shaped by filters and sort, for every Trakt list (each
 * stored in the library), for the library's own lists, and for the categories it can only report
 * as a Failure. One Catalogue serves each test instance, so filters and sort set in a test apply
 * to every later TMDB request in that test.
 */
package com.domain.usecases

import app.result.Failure
import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.CategoryEntity.Generic
import com.domain.persistence.entities.CategoryEntity.Source
import com.domain.persistence.entities.CategoryEntity.Type
import com.domain.persistence.entities.embeded.UserAction
import com.domain.persistence.show
import com.domain.persistence.t0
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pages of shows for TMDB genres and charts, Trakt's lists and the library's. */
@RunWith(RobolectricTestRunner::class)
class LoadShowsTest {
    private val catalogue = Catalogue()
    private val useCase = catalogue.shows

    @After
    fun close() = catalogue.close()

    private fun page(category: CategoryEntity, page: Int = 1) = useCase.value(LoadShows.Params(category, page))

    @Test
    fun tmdbGenreSendsSortLanguageAndGenre() {
        // Both are set before the call, and the genre request must carry them as language and
        // sort_by.
        catalogue.filters.language = "en"
        catalogue.sort.sortBy = "vote_average.desc"
        val crime = page(CategoryEntity(Source.TMDB, Type.Show, 80, CategoryEntity.SourceType.Genre, "Crime"))
        // Every show on the Crime page lists 80 among its genres.
        assertTrue(crime.isNotEmpty() && crime.all { "80" in it.general!!.genres!! })
        // The page keeps the server's order, which must already be by descending TMDB rating, as
        // vote_average.desc asks.
        assertEquals(crime.sortedByDescending { it.rating?.tmdbRating }, crime)
        val query = catalogue.server.requests.last().query
        // The genre id and the page are sent along with the two settings.
        assertEquals(listOf("vote_average.desc", "en", "80", "1"), listOf("sort_by", "language", "with_genres", "page").map { query[it] })
        // A chart page is full at 20 shows.
        assertEquals(20, page(category(Source.TMDB, Type.Show, Generic.Popular)).size)
    }

    @Test
    fun eachTraktAndLocalList() {
        // Signing in is needed for the Recommmended list in this loop.
        catalogue.signIn()
        for (generic in listOf(Generic.Trending, Generic.Popular, Generic.Recommmended, Generic.MostWatched,
            Generic.MostCollected, Generic.MostAnticipated)) {
            val shows = page(category(Source.TRAKT, Type.Show, generic))
            // A positive _id shows the show was stored in the library, and a traktid shows it came
            // from Trakt.
            assertTrue(generic.name, shows.isNotEmpty() && shows.all { it._id > 0 && it.ids.traktid != null })
        }

        catalogue.db.showDao().insert(show(1, "Seen", UserAction(watched_at = t0)))
        catalogue.db.showDao().insert(show(2, "Later", UserAction(watchlist_at = t0)))
        assertEquals(listOf("Seen"), page(category(Source.LOCAL, Type.Show, Generic.Watched)).map { it.general?.title })
        assertEquals(listOf("Later"), page(category(Source.LOCAL, Type.Show, Generic.WatchList)).map { it.general?.title })
        // No show has a collected time, so Collections gives an empty page rather than failing.
        assertEquals(emptyList<Any>(), page(category(Source.LOCAL, Type.Show, Generic.Collections)))
    }

    @Test
    fun mixedAndSearchCategoriesRaiseAsWritten() {
        for (sourceType in listOf(CategoryEntity.SourceType.FeatureList, CategoryEntity.SourceType.Search)) {
            // Trakt MIX categories that are feature lists or searches both reach
            // NotImplementedError, delivered as the Failure at index 1.
            val result = useCase.all(LoadShows.Params(CategoryEntity(Source.TRAKT, Type.MIX, 3001, sourceType, "list"), 1))
            assertTrue((result[1] as Failure).cause is NotImplementedError)
        }
    }
}
