/*
 * Orders items with the newest collected_at first; items whose date is null sort last.
 */
package com.domain.usecases.local

import androidx.activity.k_2
import mylist.MyListItem

class RecentlyCollectedComparator : Comparator<MyListItem> {

    override fun compare(p0: MyListItem, p1: MyListItem): Int {
        return compareValues(k_2.n0(p1)?.collected_at, k_2.n0(p0)?.collected_at)
    }

}
