/*
 * Pages through one category. load resets to page 1, loadMore appends the next page, and the
 * loading Job allows one page request at a time. Filter and sort changes write into the injected
 * FilterOption and SortOption, then restart the category. The category arrives through the keys
 * that arguments writes and the SavedStateHandle hands back.
 */
package com.dorroro.home.ui.browse.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.catalog.FilterOption
import app.catalog.SortOption
import app.ui.home.SortData
import app.viewmodel.LoadingViewModel
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.CategoryEntity
import com.domain.usecases.LoadMixs
import com.domain.usecases.LoadMovies
import com.domain.usecases.LoadShows
import com.dorroro.home.ui.categoryPage
import com.dorroro.home.ui.collect
import kotlinx.coroutines.Job
import mylist.MyListItem

/**
 * The browse screen's state: the pages of one category, with the user's filters and sort order.
 * The category comes from the screen's arguments.
 */
class BrowseViewModel(
    val context: Context,
    val loadMovies: LoadMovies,
    val loadShows: LoadShows,
    val loadMixs: LoadMixs,
    val filterOption: FilterOption,
    val sortOption: SortOption,
    val savedStateHandle: SavedStateHandle
) : LoadingViewModel() {
    /**
     * Without a source key there is no category, and nothing loads until load is called. With a
     * source key, the type, id and source type keys are required and a missing one throws; the
     * name may be absent.
     */
    var category: CategoryEntity? = savedStateHandle.get<String>(SOURCE)?.let {
        CategoryEntity(
            CategoryEntity.Source.valueOf(it),
            CategoryEntity.Type.valueOf(savedStateHandle[TYPE]!!),
            savedStateHandle[ID]!!,
            CategoryEntity.SourceType.valueOf(savedStateHandle[SOURCE_TYPE]!!),
            savedStateHandle[NAME]
        )
    }
        private set

    /** The items of the pages loaded so far. */
    val items = MutableLiveData<List<MyListItem>>()

    /** The last page loaded, 0 before the first. */
    var page = 0
        private set

    private var loading: Job? = null

    init {
        category?.let { load(it) }
    }

    /** Starts the category over from its first page. */
    fun load(category: CategoryEntity) {
        this.category = category
        page = 0
        // Cancelling frees the loadMore guard, which would otherwise skip the new first page while
        // the old request runs. It also keeps the old request from appending to the cleared list.
        loading?.cancel()
        items.value = emptyList()
        loadMore()
    }

    /** Loads the next page, unless one is loading. */
    fun loadMore() {
        val category = category ?: return
        // The first call asks for page 1, since page starts at 0. page only advances when a page
        // arrives, so a failed page is asked for again on the next call.
        if (loading?.isActive == true) return
        val next = page + 1
        loading = collect(categoryPage(loadMovies, loadShows, loadMixs, category, next)) { list ->
            page = next
            // Builds a new list each time, so observers receive a fresh value; for example, 20
            // items plus a page of 20 gives 40.
            items.value = items.value.orEmpty() + list
        }
    }

    /** The sort orders of the sort menu, the current one selected. */
    fun sortOptions(): ArrayList<SortData> = SORTS.mapTo(ArrayList()) { (name, value) ->
        SortData(context.getString(name), value, value == sortOption.sortBy)
    }

    /** Sorts the category anew by a TMDB sort_by value. */
    fun sortBy(value: String) {
        sortOption.sortBy = value
        category?.let { load(it) }
    }

    /** Filters the category anew; null leaves a filter unset. */
    fun filter(adult: Boolean, rating: Float?, year: Int?, language: String?) {
        filterOption.hasFlag = adult
        filterOption.rating = rating
        filterOption.year = year
        filterOption.language = language
        category?.let { load(it) }
    }

    companion object {
        /**
         * Each entry pairs a label's string resource with its sort value. With sortBy
         * "vote_average.desc" the rating entry is the one marked, and a sortBy that matches no
         * entry marks nothing.
         */
        val SORTS = listOf(
            R.string.sort_popularity to "popularity.desc",
            R.string.sort_rating to "vote_average.desc",
            R.string.sort_release to "release_date.desc",
            R.string.sort_title to "original_title.asc"
        )

        private const val SOURCE = "category_source"
        private const val TYPE = "category_type"
        private const val ID = "category_id"
        private const val SOURCE_TYPE = "category_source_type"
        private const val NAME = "category_name"

        /** The browse screen's arguments for a category. */
        fun arguments(category: CategoryEntity) = Bundle().apply {
            // These keys must match those the category initializer reads; enums travel by name and
            // come back through valueOf.
            putString(SOURCE, category.source.name)
            putString(TYPE, category.type.name)
            putInt(ID, category.id)
            putString(SOURCE_TYPE, category.sourceType.name)
            putString(NAME, category.name)
        }
    }
}
