/*
 * Models a library movie as four groups, each flattened into the movie's columns: ids, general
 * info, ratings and user state. fromTmdbMovie turns a TMDB catalogue movie into an entity that is
 * not stored yet.
 */
package com.domain.persistence.entities

import com.domain.persistence.entities.embeded.GeneralInfo
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.Rating
import com.domain.persistence.entities.embeded.UserAction
import com.uwetrottmann.tmdb2.entities.BaseMovie
import mylist.MyListItem

/**
 * A movie of the local library, table MovieEntity. _id 0 means "not stored yet".
 */
data class MovieEntity(
    var _id: Long,
    override val ids: Ids,
    override var general: GeneralInfo?,
    override var rating: Rating?,
    override var userAction: UserAction?,
) : MyListItem {
    /**
     * The release date becomes epoch milliseconds, 0 when TMDB gives none; tagline, logo, runtime
     * and certification stay null, and genre ids are kept as their number strings, e.g. [28, 12]
     * becomes ["28", "12"].
     */
    companion object {
        /**
         * A catalogue movie: no user state, so an upsert keeps the stored one.
         */
        fun fromTmdbMovie(movie: BaseMovie) = MovieEntity(
            0,
            Ids(tmdbid = movie.id),
            GeneralInfo(movie.title, movie.original_title, movie.overview, movie.release_date?.time ?: 0,
                movie.poster_path, movie.backdrop_path, null, null, null,
                movie.genre_ids?.map { it.toString() }, null),
            Rating(tmdbVotes = movie.vote_count, tmdbRating = movie.vote_average),
            null,
        )
    }
}
