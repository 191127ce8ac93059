/*
 * Subclasses call load once from init with a block that fetches and stores the title. load runs
 * that block on IO, publishes its result to item on the main thread, and brackets the work with
 * Loading and Loaded states. The toggle functions act on whatever item currently holds, so they do
 * nothing until a load has succeeded. Marks are written through library, the same repository the
 * subclasses store into.
 */
package com.dorroro.detail.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.result.Progress
import app.viewmodel.LoadingViewModel
import com.domain.persistence.entities.JobEntity.JobAction
import com.domain.persistence.entities.embeded.UserAction
import com.domain.usecases.local.MediaRepository
import com.uwetrottmann.tmdb2.entities.BasePersonCredit
import com.uwetrottmann.tmdb2.entities.CastMember
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mylist.MyListItem
import java.time.Instant

/**
 * What the movie and show screens share: the title as the library holds it (with the user's
 * marks), its cast and recommendations, and the marks the user toggles.
 */
abstract class TitleViewModel<T : MyListItem>(private val library: MediaRepository) : LoadingViewModel() {
    val item = MutableLiveData<T>()
    val cast = MutableLiveData<List<CastMember>>()
    val recommendations = MutableLiveData<List<BasePersonCredit>>()

    /** Runs block (the title from TMDB merged with the library) off the main thread into item. */
    protected fun load(block: suspend () -> T) = viewModelScope.launch {
        postState(Progress.Loading)
        try {
            // If block throws, item keeps its previous value and postError receives the exception.
            // Values block already posted, such as cast, remain.
            item.value = withContext(Dispatchers.IO) { block() }
        } catch (e: Exception) {
            postError(e)
        }
        postState(Progress.Loaded)
    }

    /** Sets the mark (add) when the title lacks it, else removes it (remove): stored and queued for Trakt. */
    protected fun toggle(add: JobAction, remove: JobAction, mark: (UserAction) -> Instant?) {
        // A no-op until the first successful load.
        val title = item.value ?: return
        viewModelScope.launch {
            // The choice reads the mark at call time: a null timestamp, or no userAction at all,
            // means add. For example, a null collected_at gives COLLECTION_ADD.
            withContext(Dispatchers.IO) { library.mark(title, if (title.userAction?.let(mark) == null) add else remove) }
            // Reassigning the same instance notifies observers again once the mark call has
            // returned.
            item.value = title
        }
    }

    fun toggleCollection() = toggle(JobAction.COLLECTION_ADD, JobAction.COLLECTION_REMOVE) { it.collected_at }

    fun toggleWatchlist() = toggle(JobAction.WATCHLIST_ADD, JobAction.WATCHLIST_REMOVE) { it.watchlist_at }
}
