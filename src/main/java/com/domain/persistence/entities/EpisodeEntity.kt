/*
 * Models a library episode: the shared groups for ids, general info, rating and user state, plus
 * the series fields and the episode's own numbers and credits. Only seasonId, tvdbShowID, number,
 * season and the three timestamps are required, matching the NOT NULL episode columns.
 * fromUpNextEpisodeEntity copies an up-next episode field by field into a library episode.
 */
package com.domain.persistence.entities

import com.domain.persistence.entities.embeded.GeneralInfo
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.Rating
import com.domain.persistence.entities.embeded.UserAction
import mylist.MyListItem

/**
 * An episode of the local library, table EpisodeEntity, with the same fields and columns as
 * UpNextEpisodeEntity.
 */
data class EpisodeEntity(
    var _id: Long,
    override val ids: Ids?,
    override var general: GeneralInfo?,
    override var rating: Rating?,
    override var userAction: UserAction?,
    val seasonId: Int,
    val tvdbShowID: Int,
    val tvShowTitle: String?,
    val tvShowOriginalTitle: String?,
    val tvShowReleaseYear: Int?,
    val tmdbShowID: Int?,
    val number: Int,
    val absoluteNumber: Int?,
    val season: Int,
    val dvdNumber: Double?,
    val directors: List<String>?,
    val writers: List<String>?,
    val stars: List<String>?,
    val firstReleasedMs: Long,
    val lastEditedSec: Long,
    val lastUpdatedSec: Long,
) : MyListItem {
    /**
     * Passing 0 rather than the up-next row's _id keeps that table's key out of EpisodeEntity,
     * whose keys are its own.
     */
    companion object {
        /**
         * The same episode as a library row not stored yet (_id 0).
         */
        fun fromUpNextEpisodeEntity(e: UpNextEpisodeEntity) = EpisodeEntity(
            0, e.ids, e.general, e.rating, e.userAction, e.seasonId, e.tvdbShowID, e.tvShowTitle,
            e.tvShowOriginalTitle, e.tvShowReleaseYear, e.tmdbShowID, e.number, e.absoluteNumber,
            e.season, e.dvdNumber, e.directors, e.writers, e.stars, e.firstReleasedMs,
            e.lastEditedSec, e.lastUpdatedSec,
        )
    }
}
