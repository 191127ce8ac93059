/*
 * Checks that a TMDB network category handed to LoadMixs is paged through TMDB's discover/tv
 * request, with the category id as the network and the asked page as page.
 */
package com.domain.usecases

import com.domain.persistence.entities.CategoryEntity.Source
import com.domain.persistence.entities.CategoryEntity.Type
import com.domain.persistence.entities.ShowEntity
import com.domain.usecases.trakt.TraktListRepository
import com.domain.usecases.trakt.TraktWatchlist
import mylist.TmdbListSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The mixed categories LoadMixs takes from TMDB. */
@RunWith(RobolectricTestRunner::class)
class LoadMixsTest {
    @Test
    fun aTmdbNetworkCategoryPagesTheNetworksShows() = Catalogue().use { catalogue ->
        val useCase = catalogue.run {
            // Catalogue builds no LoadMixs, so it is put together here from the catalogue's shared
            // trakt, tmdb, db, factory, profile and myList.
            LoadMixs(TraktWatchlist(trakt, factory, tmdb, profile), TmdbListSource(tmdb, profile), TraktListRepository(trakt), MixLibrary(db, profile, factory), myList, profile)
        }
        // The category comes from CategoryUseCase's own MIX output, so its source type and name
        // are whatever that use case gives it.
        val netflix = catalogue.categories.value(CategoryUseCase.Params(Source.TMDB, Type.MIX)).single { it.id == 213 }
        val shows = useCase.value(LoadMixs.Params(netflix, 1))
        // The stand-in catalogue has six shows on this network: one page.
        assertEquals(6, shows.filterIsInstance<ShowEntity>().map { it.ids.tmdbid }.distinct().size)
        // Page 2 is still requested from the server and comes back as an empty list.
        assertEquals(emptyList<Any>(), useCase.value(LoadMixs.Params(netflix, 2)))
        // Each page is exactly one discover/tv request, with with_networks set to the category id
        // 213 and page set to the page asked for.
        assertEquals(listOf("213" to "1", "213" to "2"),
            catalogue.server.requests.filter { it.path.endsWith("discover/tv") }.map { it.query["with_networks"] to it.query["page"] })
    }
}
