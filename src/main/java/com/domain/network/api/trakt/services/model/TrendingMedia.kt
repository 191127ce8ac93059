/*
 * Pairs the watcher count with its media.
 */
package com.domain.network.api.trakt.services.model

/**
 * A trending movie or show with the number of users watching it now.
 */
class TrendingMovie(val watchers: Int, val movie: TraktMovie)

class TrendingShow(val watchers: Int, val show: TraktShow)
