/*
 * Holds the data of one home-screen panel. Everything is fixed at construction except items, which
 * a loader fills in later. category and counts default to none, so a panel only sets the one its
 * kind uses.
 */
package com.domain.usecases

import com.domain.persistence.entities.CategoryEntity
import mylist.MyListItem

/**
 * One panel of the home screen; HomeAdapter picks its holder by the ordinal of [type]. A MOVIES
 * panel shows the first page of its [category] once loaded into [items]; STATS and PROFILE show
 * the library's [counts].
 */
class HomeItem(
    val id: String,
    val type: Type,
    val title: String?,
    val category: CategoryEntity? = null,
    val counts: List<Int> = emptyList()
) {
    enum class Type { MOVIES, STATS, PROFILE, TRAKT_PROMOTION }

    /** The first page of the category, null until it is loaded. */
    var items: List<MyListItem>? = null
}
