/*
 * Packs a stream request into navigation arguments so a NavController can open the stream screen
 * with them. The Bundle is built once, at construction.
 */
package com.dorroro.detail.ui.viewmodel

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import cloud.talrolor.sstream.R
import java.util.Calendar
import java.util.Date

/**
 * The stream look-up of a title (streamFragment): its kind (an episode when it has a season, else
 * a movie), TMDB and IMDb ids, title and year, for an episode its season and number, and the
 * position (ms) to start from.
 */
class StreamLookUp(
    tmdbId: Int,
    imdbId: String?,
    title: String?,
    released: Date?,
    season: Int = 0,
    number: Int = 0,
    position: Long = 0,
) : NavDirections {
    override val actionId = R.id.streamFragment
    /**
     * kind depends only on season: the default 0 means movie, and any positive season means
     * episode. year is read from the release date in the device's default calendar and time zone,
     * for example 2019 for a 2019 date, and is 0 when unknown. tmdb_id is stored as a Long,
     * matching how the view models read it back.
     */
    override val arguments = bundleOf(
        "kind" to if (season > 0) "episode" else "movie", "tmdb_id" to tmdbId.toLong(), "imdb_id" to imdbId, "title" to title,
        "year" to (released?.let { Calendar.getInstance().apply { time = it }.get(Calendar.YEAR) } ?: 0),
        "season" to season, "number" to number, "position" to position,
    )
}
