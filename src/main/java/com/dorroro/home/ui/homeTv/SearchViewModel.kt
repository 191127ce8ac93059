/*
 * Runs SearchUseCase over the query and the library's mixed list, replacing results with each
 * successful answer. Progress and errors go through LoadingViewModel's state.
 */
package com.dorroro.home.ui.homeTv

import androidx.lifecycle.MutableLiveData
import app.viewmodel.LoadingViewModel
import com.domain.usecases.LoadMixs
import com.domain.usecases.SearchUseCase
import com.dorroro.home.ui.collect
import mylist.MyListItem

/**
 * The search screen's state: the library's titles that match the last query.
 */
class SearchViewModel(
    val searchUseCase: SearchUseCase,
    val loadMixs: LoadMixs
) : LoadingViewModel() {
    val results = MutableLiveData<List<MyListItem>>()

    fun search(query: String) = collect(searchUseCase.execute(SearchUseCase.Params(query, loadMixs.myList))) { results.value = it }
}
