package com.domain.persistence.entities

import com.domain.persistence.entities.embeded.GeneralInfo

/**
 * A season of a show, table SeasonEntity, found by its series (tvdbShowID, column series_id) and
 * number. tmdbShowID is kept in the season_id column.
 */
data class SeasonEntity(
    var _id: Long,
    val tmdbShowID: Long,
    val tvdbShowID: Long,
    val number: Int,
    val seen: Boolean,
    val hasAired: Boolean,
    val generalInfo: GeneralInfo,
    val hidden: Boolean,
)
