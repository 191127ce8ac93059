package app.persistence.dao

import com.domain.persistence.entities.ShowEntity
import com.domain.persistence.entities.embeded.Ids
import kotlinx.coroutines.flow.Flow

/**
 * The @Query texts here are not run: ShowEntityDaoImpl's SQL is what each method does. The six
 * library pages take limit rows after skipping offset rows, filter on one user timestamp and are
 * ordered by it (newest first) or by title (ascending picks the direction).
 */
@androidx.room.Dao
interface ShowDao {

    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE category_id = :categoryId ORDER BY releaseDate DESC LIMIT (:page * 50)"
    )
    fun recentlyCollected(limit: Int, offset: Int): ArrayList<ShowEntity>

    // výpis shows zoradených podľa posledného dátumu vysielania
    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE category_id = :categoryId ORDER BY last_air_date DESC LIMIT (:page * 50)"
    )
    /**
     * Newest focus_at first, then newest watched_at.
     */
    fun recentlyWatched(limit: Int, offset: Int): ArrayList<ShowEntity>

    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE category_id = :categoryId AND (:includeHidden OR hidden = 0) ORDER BY releaseDate DESC LIMIT (:page * 50)"
    )
    fun collectionsSorted(limit: Int, offset: Int, ascending: Boolean): ArrayList<ShowEntity>

    // výpis shows zoradených podľa posledného dátumu vysielania
    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE category_id = :categoryId AND (:includeHidden OR hidden = 0) ORDER BY last_air_date DESC LIMIT (:page * 50)"
    )
    fun watchedSorted(limit: Int, offset: Int, ascending: Boolean): ArrayList<ShowEntity>

    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE category_id = :categoryId ORDER BY releaseDate DESC LIMIT (:page * 50)"
    )
    fun recentlyWatchlisted(limit: Int, offset: Int): ArrayList<ShowEntity>

    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE category_id = :categoryId AND (:includeHidden OR hidden = 0) ORDER BY releaseDate DESC LIMIT :limit"
    )
    fun watchlistSorted(limit: Int, offset: Int, ascending: Boolean): ArrayList<ShowEntity>

    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE (tmdb_id IS NOT NULL AND tmdb_id = :#{#ids.tmdbId}) OR (imdb_id IS NOT NULL AND imdb_id = :#{#ids.imdbId}) OR (trakt_id IS NOT NULL AND trakt_id = :#{#ids.traktId}) OR (tvdb_id IS NOT NULL AND tvdb_id = :#{#ids.tvdbId}) LIMIT 1"
    )
    /**
     * Returns the first row that matches any of the four ids. NULL id columns never match.
     */
    fun findByIds(ids: Ids): ShowEntity?

    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE (tmdb_id IS NOT NULL AND tmdb_id = :#{#ids.tmdbId}) OR (imdb_id IS NOT NULL AND imdb_id = :#{#ids.imdbId}) OR (trakt_id IS NOT NULL AND trakt_id = :#{#ids.traktId}) OR (tvdb_id IS NOT NULL AND tvdb_id = :#{#ids.tvdbId})"
    )
    /**
     * Emits the first match again after every change to ShowEntity, null while none.
     */
    fun observeShow(ids: Ids): Flow<ShowEntity?>

    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE _id = :id LIMIT 1"
    )
    /**
     * Returns null when no row has this primary key.
     */
    fun findById(id: Long): ShowEntity?

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.ABORT)
    fun insert(show: ShowEntity): Long

    /**
     * Matches by primary key and returns the changed row count.
     */
    @androidx.room.Update
    fun update(show: ShowEntity): Int

    /**
     * REPLACE deletes a row that clashes on a unique key before inserting, so values held only in
     * the old row are lost.
     */
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    fun upsert(show: ShowEntity): Long
}
