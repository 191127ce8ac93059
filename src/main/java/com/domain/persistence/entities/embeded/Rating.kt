/*
 * Groups the vote counts and average ratings per service and the user's own rating; any of them
 * may be null when unknown.
 */
package com.domain.persistence.entities.embeded

data class Rating(
    var tmdbVotes: Int? = null,
    var imdbVotes: Int? = null,
    var traktVotes: Int? = null,
    var tvdbVotes: Int? = null,
    var userVotes: Int? = null,
    var tmdbRating: Double? = null,
    var imdbRating: Double? = null,
    var traktRating: Double? = null,
    var tvdbRating: Double? = null,
    var userRating: Double? = null,
)
