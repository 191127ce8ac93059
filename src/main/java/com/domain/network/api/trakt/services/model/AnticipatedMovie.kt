package com.domain.network.api.trakt.services.model

/**
 * An upcoming movie with the number of lists holding it.
 */
class AnticipatedMovie(val list_count: Int, val movie: TraktMovie)
