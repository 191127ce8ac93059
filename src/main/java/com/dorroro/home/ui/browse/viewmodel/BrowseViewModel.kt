package com.dorroro.home.ui.browse.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.catalog.FilterOption
import app.catalog.SortOption
import app.viewmodel.LoadingViewModel
import com.domain.usecases.LoadMixs
import com.domain.usecases.LoadMovies
import com.domain.usecases.LoadShows

/**
 * The browse screen's state: the pages of one category, with the user's filters and sort order.
 */
class BrowseViewModel(
    val context: Context,
    val loadMovies: LoadMovies,
    val loadShows: LoadShows,
    val loadMixs: LoadMixs,
    val filterOption: FilterOption,
    val sortOption: SortOption,
    val savedStateHandle: SavedStateHandle
) : LoadingViewModel()
