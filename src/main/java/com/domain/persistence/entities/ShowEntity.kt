/*
 * Models a library show: the four shared groups plus release, network and viewing-progress fields
 * kept in the show's own columns. notify is the only required own field; the rest may be null.
 * fromTmdbShow turns a TMDB catalogue show into an entity that is not stored yet.
 */
package com.domain.persistence.entities

import com.domain.persistence.entities.embeded.GeneralInfo
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.Rating
import com.domain.persistence.entities.embeded.UserAction
import com.uwetrottmann.tmdb2.entities.BaseTvShow
import mylist.MyListItem

/**
 * A show of the local library, table ShowEntity. _id 0 means "not stored yet".
 */
data class ShowEntity(
    var _id: Long,
    override val ids: Ids,
    override var general: GeneralInfo?,
    override var rating: Rating?,
    override var userAction: UserAction?,
    val releaseTimeZone: String?,
    val firstRelease: Long?,
    val releaseCountry: String?,
    val network: String?,
    val releaseWeekDay: Int?,
    val lastWatchedEpisodeId: Int?,
    val lastWatchedMs: Int?,
    val unwatchedCount: Int?,
    val notify: Boolean,
    val status: String?,
) : MyListItem {
    /**
     * first_air_date feeds both the general release date (0 when missing) and firstRelease (null
     * when missing); releaseCountry is the first origin country, null when the list is null or
     * empty. notify starts false and the progress fields start null.
     */
    companion object {
        /**
         * A catalogue show: no user state, so an upsert keeps the stored one.
         */
        fun fromTmdbShow(show: BaseTvShow) = ShowEntity(
            0,
            Ids(tmdbid = show.id),
            GeneralInfo(show.name, show.original_name, show.overview, show.first_air_date?.time ?: 0,
                show.poster_path, show.backdrop_path, null, null, null,
                show.genre_ids?.map { it.toString() }, null),
            Rating(tmdbVotes = show.vote_count, tmdbRating = show.vote_average),
            null,
            null, show.first_air_date?.time, show.origin_country?.firstOrNull(), null, null,
            null, null, null, false, null,
        )
    }
}
