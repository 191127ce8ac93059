/*
 * Orders list items ascending by the key k_2.k0 returns, with nulls first.
 */
package com.domain.usecases.local

import androidx.activity.k_2
import mylist.MyListItem

class AlphabeticalComparator : Comparator<MyListItem> {

    override fun compare(p0: MyListItem, p1: MyListItem): Int {
        return compareValues(k_2.k0(p0), k_2.k0(p1))
    }

}
