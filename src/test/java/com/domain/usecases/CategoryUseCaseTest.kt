/*
 * Checks which category tabs CategoryUseCase emits for each source and type, and how errors
 * surface. Every run emits Progress.Loading, then one Success or Failure, then Progress.Loaded, so
 * index 1 holds the payload. Generic tabs carry their enum ordinal as id. MIX tabs and TMDB genres
 * take their ids and names from the server's answers.
 */
package com.domain.usecases

import app.result.Failure
import app.result.Progress
import app.result.Success
import com.domain.persistence.entities.CategoryEntity.Generic
import com.domain.persistence.entities.CategoryEntity.Source
import com.domain.persistence.entities.CategoryEntity.SourceType
import com.domain.persistence.entities.CategoryEntity.Type
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The category tabs of each source and type. */
@RunWith(RobolectricTestRunner::class)
class CategoryUseCaseTest {
    private val catalogue = Catalogue()
    private val useCase = catalogue.categories

    @After
    fun close() = catalogue.close()

    /**
     * Takes the ids of the single Success. It fails if the run emits none or more than one, for
     * example when it emits a Failure.
     */
    private fun ids(source: Source, type: Type) = useCase.value(CategoryUseCase.Params(source, type)).map { it.id }

    @Test
    fun traktAndLocalTabs() {
        val result = useCase.all(CategoryUseCase.Params(Source.TRAKT, Type.Movie))
        assertEquals(Progress.Loading, result.first())
        assertEquals(Progress.Loaded, result.last())
        // The seven Trakt movie tabs must come in exactly this order. The next assertions show
        // that shows get five tabs and episodes none.
        assertEquals(
            listOf(Generic.Trending, Generic.Popular, Generic.Recommmended, Generic.MostWatched, Generic.MostCollected,
                Generic.MostAnticipated, Generic.BoxOffice).map { it.ordinal },
            (result[1] as Success).value.map { it.id })
        assertEquals(5, ids(Source.TRAKT, Type.Show).size)
        assertEquals(emptyList<Int>(), ids(Source.TRAKT, Type.Episode))
        // Local show tabs are watched, collections and watch list, in that order. A local MIX
        // request returns no tabs rather than failing.
        assertEquals(listOf(Generic.Watched, Generic.Collections, Generic.WatchList).map { it.ordinal }, ids(Source.LOCAL, Type.Show))
        assertEquals(emptyList<Int>(), ids(Source.LOCAL, Type.MIX))

        // The MIX tabs are Trakt's trending lists, most liked first.
        val lists = useCase.value(CategoryUseCase.Params(Source.TRAKT, Type.MIX))
        // Sorting by likes puts 3003 ahead of 3002, so the order is not the order of the ids.
        assertEquals(listOf(3001, 3003, 3002, 3004), lists.map { it.id })
        assertEquals("Essential Dramas", lists.first().name)
        // Every MIX tab is marked as a feature list, so later use cases can tell it apart from
        // generic and genre tabs.
        assertTrue(lists.all { it.sourceType == SourceType.FeatureList && it.type == Type.MIX })
    }

    @Test
    fun tmdbTabsEndWithItsGenres() {
        // TMDB movie tabs start with four charts. All 19 genre tabs follow, starting at index 4,
        // where the first genre has TMDB id 28.
        val movies = useCase.value(CategoryUseCase.Params(Source.TMDB, Type.Movie))
        assertEquals(listOf(Generic.Popular, Generic.NowPLaying, Generic.Upcomming, Generic.TopRated).map { it.ordinal },
            movies.take(4).map { it.id })
        assertEquals(19, movies.count { it.sourceType == SourceType.Genre })
        assertEquals(28 to "Action", movies[4].id to movies[4].name)
        val shows = useCase.value(CategoryUseCase.Params(Source.TMDB, Type.Show))
        // Show tabs differ from movie tabs: the second chart is AiringToday, and the genre ids
        // (10759 first) are TMDB's show genres.
        assertEquals(Generic.AiringToday.ordinal, shows[1].id)
        assertEquals(10759 to "Action & Adventure", shows[4].id to shows[4].name)
        // TMDB MIX tabs keep the server's order of ids. Episodes get no TMDB tabs.
        assertEquals(listOf(2739, 213, 1024, 453, 4883), ids(Source.TMDB, Type.MIX))
        assertEquals(emptyList<Int>(), ids(Source.TMDB, Type.Episode))
    }

    @Test
    fun tvdbRaisesAsWrittenAndAFailedCallIsAFailure() {
        // The TVDB path raises NotImplementedError. The use case delivers it as the Failure at
        // index 1 and still ends with Loaded.
        val tvdb = useCase.all(CategoryUseCase.Params(Source.TVDB, Type.Movie))
        assertTrue((tvdb[1] as Failure).cause is NotImplementedError)
        assertEquals(Progress.Loaded, tvdb.last())

        // With the server closed, the Trakt list call throws an IOException. This also arrives as
        // a Failure instead of escaping from the flow.
        catalogue.server.close()
        val offline = useCase.all(CategoryUseCase.Params(Source.TRAKT, Type.MIX))
        assertTrue((offline[1] as Failure).cause is java.io.IOException)
    }
}
