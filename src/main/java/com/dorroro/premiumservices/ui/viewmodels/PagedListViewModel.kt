/*
 * Holds the growing list and the last error as LiveData and keeps at most one page load running.
 * Each page loads on the IO dispatcher and is appended on the main thread.
 */
package com.dorroro.premiumservices.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorroro.premiumservices.paging.Pages
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A list screen's pages: [items] holds the pages loaded so far, one after another; a page that
 * fails leaves them as they are and sets [error].
 */
abstract class PagedListViewModel<T>(private val pages: Pages<T>) : ViewModel() {
    val items = MutableLiveData<List<T>>(emptyList())
    val error = MutableLiveData<Throwable>()
    private var loading: Job? = null

    /** Adds the next page; nothing while one is loading or after the last. */
    fun loadNext() {
        if (loading?.isActive == true || pages.end) return
        loading = viewModelScope.launch {
            try {
                val page = withContext(Dispatchers.IO) { pages.next() }
                items.value = items.value.orEmpty() + page
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                error.value = e
            }
        }
    }

    /** Loads the list again from its first page. */
    fun refresh() {
        // Cancelling first keeps a page still loading for the old list from being appended to the
        // new one.
        loading?.cancel()
        pages.reset()
        items.value = emptyList()
        loadNext()
    }
}
