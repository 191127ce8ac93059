/*
 * Parses Trakt's sync data, with the times kept as strings and not parsed.
 */
package com.domain.network.api.trakt.services.model

/**
 * The user's watched or collected movies and shows, a show with the episodes of each season;
 * each time is Trakt's ISO-8601 text.
 */
class SyncMovie(val last_watched_at: String?, val collected_at: String?, val movie: TraktMovie)

class SyncShow(
    val last_watched_at: String?,
    val last_collected_at: String?,
    val show: TraktShow,
    val seasons: List<SyncSeason>?
)

/**
 * Episodes are nested per season, so a show's episode is found by its season number, then its own
 * number.
 */
class SyncSeason(val number: Int, val episodes: List<SyncEpisode>?)

class SyncEpisode(val number: Int, val last_watched_at: String?, val collected_at: String?)
