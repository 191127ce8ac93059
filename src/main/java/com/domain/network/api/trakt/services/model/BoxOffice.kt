package com.domain.network.api.trakt.services.model

/**
 * A movie of last weekend's box office, with its takings in US dollars.
 */
class BoxOffice(val revenue: Long, val movie: TraktMovie)
