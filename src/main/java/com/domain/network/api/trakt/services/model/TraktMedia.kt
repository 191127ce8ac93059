/*
 * Holds the ids Trakt returns; any id can be missing, so each is nullable.
 */
package com.domain.network.api.trakt.services.model

/**
 * A movie, show or episode as Trakt sends it without extended info: its title and ids.
 */
class TraktIds(val trakt: Int?, val slug: String?, val imdb: String?, val tmdb: Int?, val tvdb: Int?)

/**
 * A movie and a show have the same shape, but the types stay separate.
 */
class TraktMovie(val title: String?, val year: Int?, val ids: TraktIds)

class TraktShow(val title: String?, val year: Int?, val ids: TraktIds)

class TraktEpisode(val season: Int, val number: Int, val title: String?, val ids: TraktIds)
