/*
 * Describes one category of a catalogue or of the library, and the enums its key is made of. A
 * category is found by its four key fields; updateAt defaults to the time the object is built, in
 * milliseconds.
 */
package com.domain.persistence.entities

/**
 * A category tab of a catalogue or of the library, table CategoryEntity, keyed by source, type,
 * id and source type. The enums are stored by constant name; for Generic categories id holds a
 * Generic ordinal, so the order of Generic is stored data.
 */
data class CategoryEntity(
    val source: Source,
    val type: Type,
    val id: Int,
    val sourceType: SourceType,
    val name: String?,
    val updateAt: Long = System.currentTimeMillis(),
) {
    enum class Source { TMDB, TRAKT, TVDB, IMDB, LOCAL }

    enum class Type { Movie, Show, Episode, MIX }

    enum class SourceType { Genre, FeatureList, Generic, Search }

    /**
     * New constants may only be appended: reordering or inserting shifts the ordinals that stored
     * Generic category ids point at.
     */
    enum class Generic {
        Trending, Popular, Recommmended, MostWatched, MostCollected, MostAnticipated, BoxOffice,
        Watched, Collections, WatchList, NowPLaying, Upcomming, TopRated, AiringToday, OnTv, UpNext
    }
}
