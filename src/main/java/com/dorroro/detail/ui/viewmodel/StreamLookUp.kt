package com.dorroro.detail.ui.viewmodel

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import cloud.talrolor.sstream.R
import java.util.Calendar
import java.util.Date

/**
 * The stream look-up of a title (streamFragment): its TMDB and IMDb ids, title and year, for an
 * episode its season and number (0 for a movie), the position (ms) to start from, and the url of a
 * stream already chosen, if any.
 */
class StreamLookUp(
    tmdbId: Int,
    imdbId: String?,
    title: String?,
    released: Date?,
    season: Int = 0,
    number: Int = 0,
    position: Long = 0,
    url: String? = null,
) : NavDirections {
    override val actionId = R.id.streamFragment
    override val arguments = bundleOf(
        "tmdb_id" to tmdbId.toLong(), "imdb_id" to imdbId, "title" to title,
        "year" to (released?.let { Calendar.getInstance().apply { time = it }.get(Calendar.YEAR) } ?: 0),
        "season" to season, "number" to number, "position" to position, "url" to url,
    )
}
