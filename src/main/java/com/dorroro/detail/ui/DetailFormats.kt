/*
 * Static helpers the detail layouts call on a MyListItem; each returns null when the item or its
 * general data is missing.
 */
package com.dorroro.detail.ui

import mylist.MyListItem
import java.util.Calendar

/**
 * What the movie and show detail layouts show of a library item: its title, a line of year,
 * runtime, TMDB rating and extra (a show's status), its genres and overview.
 */
object DetailFormats {
    @JvmStatic
    fun title(item: MyListItem?): String? = item?.general?.title

    /**
     * Missing parts, a zero release date and a non-positive runtime are left out. For example,
     * 2019, 118 and 7.46 with extra Ended give 2019 · 118 min · ★ 7.5 · Ended; with none of them
     * the result is an empty string.
     */
    @JvmStatic
    fun subtitle(item: MyListItem?, extra: String?): String? {
        val general = item?.general ?: return null
        return listOfNotNull(
            general.releaseDate.takeIf { it != 0L }?.let { Calendar.getInstance().apply { timeInMillis = it }.get(Calendar.YEAR) },
            general.runtime?.takeIf { it > 0 }?.let { "$it min" },
            item.rating?.tmdbRating?.let { "★ %.1f".format(it) },
            extra,
        ).joinToString(" · ")
    }

    @JvmStatic
    fun genres(item: MyListItem?): String? = item?.general?.genres?.joinToString(", ")

    @JvmStatic
    fun overview(item: MyListItem?): String? = item?.general?.overview
}
