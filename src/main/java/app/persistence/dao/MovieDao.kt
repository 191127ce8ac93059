package app.persistence.dao

import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.embeded.Ids
import kotlinx.coroutines.flow.Flow

@androidx.room.Dao
interface MovieDao {

    /**
     * Capped at the 50 latest releases. getMoviesByCategory returns every row of the category.
     */
    @androidx.room.Query("SELECT * FROM MovieEntity WHERE category_id = :categoryId ORDER BY releaseDate DESC LIMIT 50")
    fun getAllMovies(categoryId: Int): ArrayList<MovieEntity>

    /**
     * The limit grows with the page number and no rows are skipped: page 1 gives 50 rows, page 3
     * gives 150, page 0 gives none. This query does not filter by category.
     */
    @androidx.room.Query("SELECT * FROM MovieEntity ORDER BY releaseDate DESC LIMIT (:page * 50)")
    fun getMoviesByPage(page: Int): ArrayList<MovieEntity>

    @androidx.room.Query("SELECT * FROM MovieEntity WHERE category_id = :categoryId and watched = 0 ORDER BY releaseDate DESC LIMIT 50")
    fun getUnwatchedMovies(categoryId: Int): ArrayList<MovieEntity>

    /**
     * Any watched value above 0 counts as watched, not only 1.
     */
    @androidx.room.Query("SELECT * FROM MovieEntity WHERE category_id = :categoryId and watched > 0 ORDER BY releaseDate DESC LIMIT 50")
    fun getWatchedMovies(categoryId: Int): ArrayList<MovieEntity>

    /**
     * favorite must be exactly 1.
     */
    @androidx.room.Query("SELECT * FROM MovieEntity WHERE category_id = :categoryId and favorite = 1 ORDER BY releaseDate DESC LIMIT 50")
    fun getFavoriteMovies(categoryId: Int): ArrayList<MovieEntity>

    @androidx.room.Query("SELECT * FROM MovieEntity WHERE category_id = :categoryId ORDER BY releaseDate DESC")
    fun getMoviesByCategory(categoryId: Int): ArrayList<MovieEntity>

    @androidx.room.Query("SELECT * FROM MovieEntity WHERE (tmdb_id IS NOT NULL AND tmdb_id = :#{#ids.tmdbId}) OR (imdb_id IS NOT NULL AND imdb_id = :#{#ids.imdbId}) OR (trakt_id IS NOT NULL AND trakt_id = :#{#ids.traktId}) OR (tvdb_id IS NOT NULL AND tvdb_id = :#{#ids.tvdbId})")
    fun observeMovie(ids: Ids): Flow<List<MovieEntity>>

    /**
     * Returns the first row that matches any of the four ids. NULL id columns never match.
     */
    @androidx.room.Query("SELECT * FROM MovieEntity WHERE (tmdb_id IS NOT NULL AND tmdb_id = :#{#ids.tmdbId}) OR (imdb_id IS NOT NULL AND imdb_id = :#{#ids.imdbId}) OR (trakt_id IS NOT NULL AND trakt_id = :#{#ids.traktId}) OR (tvdb_id IS NOT NULL AND tvdb_id = :#{#ids.tvdbId}) LIMIT 1")
    fun findByIds(ids: Ids): MovieEntity?

    @androidx.room.Query("SELECT * FROM MovieEntity WHERE _id = :id LIMIT 1")
    fun findById(id: Long): MovieEntity?

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.ABORT)
    fun insert(movie: MovieEntity): Long

    /**
     * Matches by primary key and returns the changed row count.
     */
    @androidx.room.Update
    fun update(movie: MovieEntity): Int

    /**
     * REPLACE deletes a row that clashes on a unique key before inserting, so values held only in
     * the old row are lost.
     */
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    fun upsert(movie: MovieEntity): Long
}
