package com.domain.persistence.entities

import com.domain.persistence.entities.embeded.GeneralInfo
import com.domain.persistence.entities.embeded.Ids
import com.domain.persistence.entities.embeded.Rating
import com.domain.persistence.entities.embeded.UserAction
import mylist.MyListItem

/**
 * An episode of the up-next list, table UpNextEpisodeEntity. The series fields are stored in the
 * series_* columns and the episode's own numbers in the episode_* columns.
 */
data class UpNextEpisodeEntity(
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
) : MyListItem
