/*
 * Parses a list's items as a JSON array, one element per entry.
 */
package com.domain.network.api.trakt.services.model

/**
 * The items of a list or of the user's watchlist: each a movie, a show, or an episode with its
 * show, and the time it was listed.
 */
class ListItemResult : ArrayList<ListItem>()

/**
 * The entry type says which of movie, show and episode is filled; the others are null.
 */
class ListItem(
    val rank: Int?,
    val listed_at: String?,
    val type: String?,
    val movie: TraktMovie?,
    val show: TraktShow?,
    val episode: TraktEpisode?
)
