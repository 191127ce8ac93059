/*
 * Declares Room access to MovieEntity: offset-paged library lists, lookups by external ids or by
 * row _id, a Flow that watches one movie, and insert, update and replace-on-conflict upsert.
 */
package app.persistence.dao

import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.embeded.Ids
import kotlinx.coroutines.flow.Flow

/**
 * The @Query texts here are not run: MovieDaoImpl's SQL is what each method does. The six library
 * pages hold 20 rows, skip offset rows and filter on one user timestamp, ordered by it (newest
 * first) or by title.
 */
@androidx.room.Dao
interface MovieDao {

    @androidx.room.Query("SELECT * FROM MovieEntity WHERE category_id = :categoryId ORDER BY releaseDate DESC LIMIT 50")
    fun recentlyWatchlisted(offset: Int): ArrayList<MovieEntity>

    @androidx.room.Query("SELECT * FROM MovieEntity ORDER BY releaseDate DESC LIMIT (:page * 50)")
    fun recentlyWatched(offset: Int): ArrayList<MovieEntity>

    @androidx.room.Query("SELECT * FROM MovieEntity WHERE category_id = :categoryId and watched = 0 ORDER BY releaseDate DESC LIMIT 50")
    fun recentlyCollected(offset: Int): ArrayList<MovieEntity>

    @androidx.room.Query("SELECT * FROM MovieEntity WHERE category_id = :categoryId and watched > 0 ORDER BY releaseDate DESC LIMIT 50")
    fun watched(offset: Int): ArrayList<MovieEntity>

    @androidx.room.Query("SELECT * FROM MovieEntity WHERE category_id = :categoryId and favorite = 1 ORDER BY releaseDate DESC LIMIT 50")
    fun watchlist(offset: Int): ArrayList<MovieEntity>

    @androidx.room.Query("SELECT * FROM MovieEntity WHERE category_id = :categoryId ORDER BY releaseDate DESC")
    fun collections(offset: Int): ArrayList<MovieEntity>

    /**
     * The query text matches a row when any one of tmdb_id, imdb_id, trakt_id or tvdb_id equals
     * that field of ids. The Flow emits again whenever MovieEntity changes.
     */
    @androidx.room.Query("SELECT * FROM MovieEntity WHERE (tmdb_id IS NOT NULL AND tmdb_id = :#{#ids.tmdbId}) OR (imdb_id IS NOT NULL AND imdb_id = :#{#ids.imdbId}) OR (trakt_id IS NOT NULL AND trakt_id = :#{#ids.traktId}) OR (tvdb_id IS NOT NULL AND tvdb_id = :#{#ids.tvdbId})")
    fun observeMovie(ids: Ids): Flow<MovieEntity?>

    /**
     * LIMIT 1 keeps a single row when ids match several, e.g. one row by tmdb_id and another by
     * imdb_id; with no ORDER BY, SQLite decides which one comes back.
     */
    @androidx.room.Query("SELECT * FROM MovieEntity WHERE (tmdb_id IS NOT NULL AND tmdb_id = :#{#ids.tmdbId}) OR (imdb_id IS NOT NULL AND imdb_id = :#{#ids.imdbId}) OR (trakt_id IS NOT NULL AND trakt_id = :#{#ids.traktId}) OR (tvdb_id IS NOT NULL AND tvdb_id = :#{#ids.tvdbId}) LIMIT 1")
    fun findByIds(ids: Ids): MovieEntity?

    @androidx.room.Query("SELECT * FROM MovieEntity WHERE _id = :id LIMIT 1")
    fun findById(id: Long): MovieEntity?

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.ABORT)
    fun insert(movie: MovieEntity): Long

    @androidx.room.Update
    fun update(movie: MovieEntity): Int

    /**
     * REPLACE makes SQLite delete a row that clashes on a unique key before inserting, so the
     * stored row becomes exactly this entity; the result is its new rowid.
     */
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    fun upsert(movie: MovieEntity): Long
}
