package com.domain.persistence.entities.embeded

/**
 * The external ids of a movie, show or episode: columns tmdbid, imdbid, traktid and tvdbid.
 */
data class Ids(
    var tmdbid: Int? = null,
    var imdbid: String? = null,
    var traktid: Int? = null,
    var tvdbid: Int? = null,
) {
    /**
     * A copy in which ids that name nothing (0 or below, an empty imdb id) are null, so that the
     * "? IS NOT NULL" guards of the lookups skip them.
     */
    fun safe(): Ids = Ids(
        tmdbid?.takeIf { it > 0 },
        imdbid?.takeIf { it.isNotEmpty() },
        traktid?.takeIf { it > 0 },
        tvdbid?.takeIf { it > 0 },
    )
}
