/*
 * Holds a Trakt user's watched counts for movies, shows and episodes; any of the three groups may
 * be missing (null).
 */
package com.domain.network.api.trakt.services.model.stats

/**
 * A Trakt user's statistics; the Trakt sync screen shows how many movies, shows and episodes the
 * user has watched.
 */
class UserStats(val movies: Counts?, val shows: Counts?, val episodes: Counts?) {
    class Counts(val watched: Int)
}
