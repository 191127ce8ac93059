package com.domain.persistence.entities.embeded

/**
 * Descriptive fields shared by every library entity, flattened into columns of the same names.
 * releaseDate is in milliseconds; genres is stored as one text column.
 */
data class GeneralInfo(
    val title: String?,
    val originalTitle: String?,
    val overview: String?,
    val releaseDate: Long,
    val poster: String?,
    val backdrop: String?,
    val tagLine: String?,
    val logo: String?,
    val runtime: Int?,
    val genres: List<String>?,
    val certification: String?,
)
