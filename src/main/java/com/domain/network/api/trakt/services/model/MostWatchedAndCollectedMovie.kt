package com.domain.network.api.trakt.services.model

/**
 * A movie of the watched or collected chart with its counts.
 */
class MostWatchedAndCollectedMovie(
    val watcher_count: Int,
    val play_count: Int,
    val collected_count: Int,
    val movie: TraktMovie
)
