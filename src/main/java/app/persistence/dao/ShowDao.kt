package app.persistence.dao

import com.domain.persistence.entities.ShowEntity
import com.domain.persistence.entities.embeded.Ids
import kotlinx.coroutines.flow.Flow

@androidx.room.Dao
interface ShowDao {

    /**
     * LIMIT (:page * 50) returns the first page*50 rows, not a single page: page 2 gives rows
     * 1-100, and page 0 gives none.
     */
    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE category_id = :categoryId ORDER BY releaseDate DESC LIMIT (:page * 50)"
    )
    fun getAllShows(categoryId: Int, page: Int): ArrayList<ShowEntity>

    // výpis shows zoradených podľa posledného dátumu vysielania
    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE category_id = :categoryId ORDER BY last_air_date DESC LIMIT (:page * 50)"
    )
    /**
     * SQLite sorts NULL last_air_date values last under DESC.
     */
    fun getAiredShows(categoryId: Int, page: Int): ArrayList<ShowEntity>

    /**
     * With includeHidden true every row is kept. With it false, only rows with hidden = 0 are
     * kept.
     */
    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE category_id = :categoryId AND (:includeHidden OR hidden = 0) ORDER BY releaseDate DESC LIMIT (:page * 50)"
    )
    fun getShowsFiltered(categoryId: Int, page: Int, includeHidden: Boolean): ArrayList<ShowEntity>

    // výpis shows zoradených podľa posledného dátumu vysielania
    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE category_id = :categoryId AND (:includeHidden OR hidden = 0) ORDER BY last_air_date DESC LIMIT (:page * 50)"
    )
    fun getAiredShowsFiltered(categoryId: Int, page: Int, includeHidden: Boolean): ArrayList<ShowEntity>

    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE category_id = :categoryId ORDER BY releaseDate DESC LIMIT (:page * 50)"
    )
    fun getShowsByPage(categoryId: Int, page: Int): ArrayList<ShowEntity>

    /**
     * Unlike the paged queries, the caller sets the exact row cap.
     */
    @androidx.room.Query(
        "SELECT * FROM ShowEntity WHERE category_id = :categoryId AND (:includeHidden OR hidden = 0) ORDER BY releaseDate DESC LIMIT :limit"
    )
    fun getShowsByCategory(categoryId: Int, limit: Int, includeHidden: Boolean): ArrayList<ShowEntity>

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
     * Emits the full list again after every change to ShowEntity.
     */
    fun observeShow(ids: Ids): Flow<List<ShowEntity>>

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
