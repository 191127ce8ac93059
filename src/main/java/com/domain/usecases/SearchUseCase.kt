/*
 * Loads page 1 of each of the three local lists through LoadMyList and merges them. It keeps the
 * items whose title holds the query, in any case, and emits them once each in a single Success.
 */
package com.domain.usecases

import app.result.Result
import app.result.Success
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import com.domain.persistence.entities.CategoryEntity
import com.domain.usecases.local.LoadMyList
import kotlinx.coroutines.flow.FlowCollector
import mylist.MyListItem

/**
 * The search screen's search: the titles of the library's lists (watched, collection,
 * watchlist, mixed as the my-list menu sets) that hold the query, ignoring case.
 */
class SearchUseCase : UseCase<SearchUseCase.Params, List<MyListItem>>() {
    data class Params(val query: String, val library: LoadMyList) : UseCaseParams

    override suspend fun FlowCollector<Result<List<MyListItem>>>.run(params: Params) {
        val found = LISTS.flatMap { generic ->
            params.library.loadCategory(
                CategoryEntity(CategoryEntity.Source.LOCAL, CategoryEntity.Type.MIX, generic.ordinal, CategoryEntity.SourceType.Generic, null), 1
            )
        }
        // An item with no general or no title never matches, and an empty query matches every
        // titled item.
        emit(Success(found.filter { it.general?.title?.contains(params.query, ignoreCase = true) == true }.distinctBy { it.ids }))
    }

    companion object {
        /**
         * Order matters here, because distinctBy keeps the first copy: an item that is both
         * watched and watchlisted keeps its Watched entry.
         */
        val LISTS = listOf(CategoryEntity.Generic.Watched, CategoryEntity.Generic.Collections, CategoryEntity.Generic.WatchList)
    }
}
