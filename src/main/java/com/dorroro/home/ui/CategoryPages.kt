/*
 * categoryPage picks the loader for a category and asks it for one page, and collect runs the
 * resulting flow in a ViewModel's scope, routing each result. Callers keep the returned Job to
 * cancel a load or to test whether one is still running.
 */
package com.dorroro.home.ui

import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Progress
import app.result.Result
import app.result.Success
import app.viewmodel.LoadingViewModel
import com.domain.persistence.entities.CategoryEntity
import com.domain.usecases.LoadMixs
import com.domain.usecases.LoadMovies
import com.domain.usecases.LoadShows
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import mylist.MyListItem

/**
 * One page of a category from the loader of its kind: the library's lists and the mixed lists
 * through LoadMixs, the other movie categories through LoadMovies and show categories through
 * LoadShows.
 */
fun categoryPage(
    loadMovies: LoadMovies,
    loadShows: LoadShows,
    loadMixs: LoadMixs,
    category: CategoryEntity,
    page: Int
): Flow<Result<List<MyListItem>>> = when {
    // The tests run in order, so the mixed loader wins even for a movie or show category. For
    // example, a TMDB Movie FeatureList goes to LoadMixs, a TMDB Movie Genre goes to LoadMovies,
    // and every other non-movie type ends at LoadShows.
    category.source == CategoryEntity.Source.LOCAL || category.type == CategoryEntity.Type.MIX ||
        category.sourceType == CategoryEntity.SourceType.FeatureList -> loadMixs.execute(LoadMixs.Params(category, page))
    category.type == CategoryEntity.Type.Movie -> loadMovies.execute(LoadMovies.Params(category, page))
    else -> loadShows.execute(LoadShows.Params(category, page))
}

/**
 * Collects a loader's results in the ViewModel's scope: its progress and failures go to the
 * loading state and the error, its value to onValue.
 */
fun <T> LoadingViewModel.collect(results: Flow<Result<T>>, onValue: (T) -> Unit): Job = viewModelScope.launch {
    // viewModelScope runs on the main thread, so onValue may set LiveData values directly.
    results.collect { result ->
        when (result) {
            is Progress -> postState(result)
            is Failure -> postError(result.cause)
            is Success -> onValue(result.value)
        }
    }
}
