package com.domain.network.api.trakt.services.model

/**
 * A show of the watched or collected chart with its counts.
 */
class MostWatchedAndCollectedShow(
    val watcher_count: Int,
    val play_count: Int,
    val collected_count: Int,
    val show: TraktShow
)
