/*
 * Builds the home list from the stored categories' Flow. Each emission maps categories to panels,
 * reusing the HomeItem already shown for the same key, and recomputes the library counts on the IO
 * dispatcher. Panels start empty; onItemBound loads page 1 once per panel id as HomeFragment binds
 * a row, and reports it through loaded.
 */
package com.dorroro.home.ui.home.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.catalog.UserProfile
import app.viewmodel.LoadingViewModel
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.CategoryEntity
import com.domain.usecases.HomeItem
import com.domain.usecases.HomeSyncUseCase
import com.domain.usecases.LoadMixs
import com.domain.usecases.LoadMovies
import com.domain.usecases.LoadShows
import com.domain.usecases.UseCaseProvider
import com.dorroro.home.ui.categoryPage
import com.dorroro.home.ui.collect
import com.dorroro.player.PlayerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home screen's state: its panels, one per stored category, each filled with the category's
 * first page when it is first shown, then the profile, the library's counts and, while the user
 * is signed out of Trakt, the Trakt promotion.
 */
class HomeViewModel(
    val loadShows: LoadShows,
    val loadMovies: LoadMovies,
    val loadMixs: LoadMixs,
    val historySync: UseCaseProvider,
    val homeSyncUseCase: HomeSyncUseCase,
    val playerManager: PlayerManager,
    val database: MVDatabase,
    val preferences: SharedPreferences,
    val savedStateHandle: SavedStateHandle
) : LoadingViewModel() {
    val profile = UserProfile(preferences)

    /** The panels, in the order the home screen shows them. */
    val items = MutableLiveData<List<HomeItem>>()

    /** A panel whose first page has just been loaded. */
    val loaded = MutableLiveData<HomeItem>()

    /** Whether the first run was started for want of categories. */
    var initRun = false

    /** The panels whose first page has been asked for. */
    private val requested = HashSet<String>()

    init {
        viewModelScope.launch {
            // Collected in viewModelScope on the main thread, so items is set directly. The Trakt
            // sign-in state is read again at each emission.
            database.categoryDao().getAllCategories().collect { categories ->
                val counts = withContext(Dispatchers.IO) { libraryCounts() }
                // A panel already shown is kept with the page it loaded.
                val shown = items.value.orEmpty().associateBy { it.id }
                val panels = categories.map { shown[key(it)] ?: HomeItem(key(it), HomeItem.Type.MOVIES, it.name, it) }
                val signedIn = profile.traktToken != null
                // The profile panel's id follows the sign-in state, and the stats id embeds the
                // counts, for example "stats/[12, 3, 40, 5, 7]". A change in either gives the
                // adapter a new id.
                items.value = panels + listOfNotNull(
                    HomeItem(if (signedIn) PROFILE_TRAKT else "profile/local", HomeItem.Type.PROFILE, null, counts = counts),
                    HomeItem("stats/$counts", HomeItem.Type.STATS, null, counts = counts),
                    if (signedIn) null else HomeItem("trakt", HomeItem.Type.TRAKT_PROMOTION, null)
                )
            }
        }
    }

    /** Loads the first page of a movies panel the first time it is shown. */
    fun onItemBound(item: HomeItem) {
        val category = item.category ?: return
        // requested.add returns false for an id already asked for, so a panel scrolled out and
        // back is requested only once. That includes a request that failed, which is not repeated
        // while this ViewModel lives.
        if (item.items != null || !requested.add(item.id)) return
        collect(categoryPage(loadMovies, loadShows, loadMixs, category, 1)) { page ->
            item.items = page
            loaded.value = item
        }
    }

    /**
     * Built from every field that tells categories apart, for example "TRAKT/Show/FeatureList/3",
     * so the same category keeps its panel across emissions.
     */
    private fun key(category: CategoryEntity) =
        "${category.source}/${category.type}/${category.sourceType}/${category.id}"

    /**
     * Watched movies, shows and episodes, then movies and shows on the watchlist and in the
     * collection, counted page by page.
     */
    private fun libraryCounts(): List<Int> = listOf(
        count { database.movieDao().recentlyWatched(it).size },
        count { database.showDao().recentlyWatched(PAGE, it).size },
        count { database.episodeDao().recentlyWatched(PAGE, it).size },
        count { database.movieDao().recentlyWatchlisted(it).size } + count { database.showDao().recentlyWatchlisted(PAGE, it).size },
        count { database.movieDao().recentlyCollected(it).size } + count { database.showDao().recentlyCollected(PAGE, it).size }
    )

    private fun count(page: (Int) -> Int): Int {
        var total = 0
        while (true) {
            // Each call gets the total so far, and the loop ends at the first page shorter than
            // PAGE. For example, 45 rows come as 20, 20 and 5 for a total of 45, while exactly 40
            // rows need a third call that returns 0.
            val size = page(total)
            total += size
            if (size < PAGE) return total
        }
    }

    companion object {
        /**
         * The id of the profile panel of a user signed in to Trakt. The ids of the profile and
         * stats panels change with what they show, since HomeAdapter rebinds a panel only when its
         * id changes.
         */
        const val PROFILE_TRAKT = "profile/trakt"

        /** The library's queries answer in pages of this size. */
        const val PAGE = 20
    }
}
