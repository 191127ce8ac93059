/*
 * Wraps a page loader with a page counter and an end flag, which reset() returns to page 0.
 */
package com.dorroro.premiumservices.paging

import realdebrid.PAGING

/**
 * Pages of one of the account's lists, in order: next() gives the page after the last one given;
 * a page shorter than the page size is the last.
 */
open class Pages<T>(private val load: suspend (Int) -> List<T>) {
    private var next = 0
    var end = false
        private set

    /**
     * A load that throws leaves next and end as they were, so the following call asks for the same
     * page again; for example, with a page size of 20, a page of 12 items sets end.
     */
    suspend fun next(): List<T> = if (end) emptyList() else load(next).also {
        next++
        end = it.size < PAGING.a
    }

    fun reset() {
        next = 0
        end = false
    }
}
