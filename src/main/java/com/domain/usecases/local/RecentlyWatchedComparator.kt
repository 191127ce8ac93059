/*
 * Orders items newest first by focus_at, falling back to watched_at when focus_at is null; items
 * with neither date sort last.
 */
package com.domain.usecases.local

import androidx.activity.k_2
import mylist.MyListItem

class RecentlyWatchedComparator : Comparator<MyListItem> {

    override fun compare(p0: MyListItem, p1: MyListItem): Int {
        val dateA = k_2.n0(p1)?.focus_at ?: k_2.n0(p1)?.watched_at
        val dateB = k_2.n0(p0)?.focus_at ?: k_2.n0(p0)?.watched_at

        return compareValues(dateA, dateB)
    }
}
