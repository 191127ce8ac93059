/*
 * Checks LoadMyList.loadCategory against a library that starts with three watched movies, two of
 * which carry Trakt ids. The sort mode is read from preferences on each call, so titles() writes
 * it before loading. When signed in, the library's state is merged with Trakt's, which reorders
 * the "recently" mode; without a sign-in, or with the server down, the library's own timestamps
 * decide. Merged episode state is written back to the database.
 */
package com.domain.usecases

import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.CategoryEntity.Generic
import com.domain.persistence.entities.CategoryEntity.Source
import com.domain.persistence.entities.CategoryEntity.Type
import com.domain.persistence.entities.EpisodeEntity
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.UserAction
import com.domain.persistence.episode
import com.domain.persistence.movie
import com.domain.persistence.show
import com.domain.persistence.upNext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant

/** Pages of "My list", merged with the user's Trakt state and sorted by the chosen mode. */
@RunWith(RobolectricTestRunner::class)
class LoadMyListTest {
    private val catalogue = Catalogue()
    private val db = catalogue.db

    /**
     * JUnit builds a new instance per test, so these rows are inserted fresh into each test's
     * empty database.
     */
    init {
        // Trakt has the first two watched later than the library (2025-05-20, 2025-01-18), the third is local only.
        db.movieDao().insert(movie(Ids(50101, traktid = 1001), "The Glass Harbour", UserAction(watched_at = at("2024-01-01"))))
        db.movieDao().insert(movie(Ids(50103, traktid = 1003), "Paper Kingdoms", UserAction(watched_at = at("2026-01-01"))))
        db.movieDao().insert(movie(Ids(1), "Zeta", UserAction(watched_at = at("2024-03-01"))))
    }

    @After
    fun close() = catalogue.close()

    /**
     * Midnight UTC of the given ISO day.
     */
    private fun at(day: String) = Instant.parse("${day}T00:00:00Z")

    private fun titles(type: Type, generic: Generic, mode: String = "recently"): List<String?> {
        // commit() writes at once, so loadCategory already reads the new mode under this key.
        catalogue.preferences.edit().putString("pref_menu_mylist_sort_mode", mode).commit()
        // The name is null: the category is identified by source, type and the generic's ordinal.
        val category = CategoryEntity(Source.LOCAL, type, generic.ordinal, CategoryEntity.SourceType.Generic, null)
        return runBlocking { catalogue.myList.loadCategory(category, 1) }.map { it.general?.title }
    }

    @Test
    fun moviesInEachSortModeMergedWithTrakt() {
        catalogue.signIn()
        // The merge moves The Glass Harbour ahead of Zeta. Without Trakt, in
        // withoutTraktTheLibraryStands, it comes last.
        assertEquals(listOf("Paper Kingdoms", "The Glass Harbour", "Zeta"), titles(Type.Movie, Generic.Watched))
        // "az" and "za" sort by title, so P, T, Z and its reverse. In "az" this matches the
        // recently order only by chance.
        assertEquals(listOf("Paper Kingdoms", "The Glass Harbour", "Zeta"), titles(Type.Movie, Generic.Watched, "az"))
        assertEquals(listOf("Zeta", "The Glass Harbour", "Paper Kingdoms"), titles(Type.Movie, Generic.Watched, "za"))
        db.movieDao().insert(movie(Ids(50136, traktid = 1036), "Wild Acre", UserAction(watchlist_at = at("2024-01-01"))))
        db.movieDao().insert(movie(Ids(2), "Local", UserAction(watchlist_at = at("2025-01-01"))))
        // Wild Acre, known to Trakt, comes before Local although its stored watchlist time is
        // earlier.
        assertEquals(listOf("Wild Acre", "Local"), titles(Type.Movie, Generic.WatchList))
        db.movieDao().insert(movie(Ids(50105, traktid = 1005), "Salt and Iron", UserAction(collected_at = at("2020-01-01"))))
        db.movieDao().insert(movie(Ids(3), "Owned", UserAction(collected_at = at("2023-07-01"))))
        // Salt and Iron comes first although its stored collected time is the earlier of the two.
        assertEquals(listOf("Salt and Iron", "Owned"), titles(Type.Movie, Generic.Collections))
    }

    @Test
    fun showsEpisodesMixAndUpNext() {
        catalogue.signIn()
        db.showDao().insert(show(60101, "Harrow Point", UserAction(watched_at = at("2024-03-01"))))
        db.showDao().insert(show(3, "Local Show", UserAction(watched_at = at("2024-06-01"))))
        // Harrow Point, known to Trakt, comes first although its stored watch time is earlier than
        // Local Show's.
        assertEquals(listOf("Harrow Point", "Local Show"), titles(Type.Show, Generic.Watched))
        // MIX puts movies and shows in one list, here sorted "za" by title across both kinds (Z,
        // T, P, L, H).
        assertEquals(listOf("Zeta", "The Glass Harbour", "Paper Kingdoms", "Local Show", "Harrow Point"),
            titles(Type.MIX, Generic.Watched, "za"))

        db.episodeDao().insertEpisode(episode(Ids(60101101), "Pilot", 60101, 1, 1, UserAction(watched_at = at("2024-03-01"))))
        db.episodeDao().insertEpisode(episode(Ids(9), "Other", 9, 1, 1, UserAction(watched_at = at("2024-12-01"))))
        // Pilot, known to Trakt, comes first although Other has the later stored time.
        assertEquals(listOf("Pilot", "Other"), titles(Type.Episode, Generic.Watched))
        // The page's episodes are stored with the merged state.
        assertEquals(Instant.parse("2025-01-05T22:15:00Z"), db.episodeDao().findByIds(Ids(60101101))?.userAction?.watched_at)

        // The UpNext MIX category turns this single row into one EpisodeEntity whose title is E4.
        db.upNextDao().insert(upNext(Ids(7), 390001, 60101, 4, UserAction(watched_at = at("2025-01-01"))))
        val upNext = runBlocking {
            catalogue.myList.loadCategory(CategoryEntity(Source.LOCAL, Type.MIX, Generic.UpNext.ordinal, CategoryEntity.SourceType.Generic, null), 1)
        }
        assertEquals(listOf("E4"), upNext.map { (it as EpisodeEntity).general?.title })
    }

    @Test
    fun withoutTraktTheLibraryStands() {
        // Not signed in: only the library's watch times order the list, latest first.
        assertEquals(listOf("Paper Kingdoms", "Zeta", "The Glass Harbour"), titles(Type.Movie, Generic.Watched))
        catalogue.signIn()
        // Signed in but with the server down, the Trakt failure is swallowed and the library's own
        // order comes back instead of an error.
        catalogue.server.close()
        assertEquals(listOf("Paper Kingdoms", "Zeta", "The Glass Harbour"), titles(Type.Movie, Generic.Watched))
    }
}
