package com.domain.persistence.entities.embeded

import java.time.Instant

/**
 * The user's state for one item: when it was collected, watched, watchlisted and last in focus
 * (each null when never), play count, playback position and whether it is hidden.
 */
data class UserAction(
    var collected_at: Instant? = null,
    var watched_at: Instant? = null,
    var watchlist_at: Instant? = null,
    var focus_at: Instant? = null,
    var plays: Int = 0,
    var position: Long = 0,
    var hidden: Boolean = false,
)
