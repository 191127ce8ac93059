/*
 * Room access to UpNextEpisodeEntity rows: a Flow of the top rows by focus_at, offset pages by
 * watched_at, lookups by external ids or by series and episode numbers, plus inserts, updates and
 * deletes.
 */
package app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.domain.persistence.entities.UpNextEpisodeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UpNextEpisodeDao {

    /**
     * The first CASE is always NULL, since 0 = 1 is false, so rows sort only by focus_at, highest
     * first, and only the first 10 are emitted.
     */
    @Query("SELECT * FROM UpNextEpisodeEntity ORDER BY CASE WHEN 0 = 1 THEN watched_at END ASC, CASE WHEN 0 = 0 THEN focus_at END DESC limit 10 offset 0 ")
    fun getAll(): Flow<List<UpNextEpisodeEntity?>>

    @Query("DELETE FROM UpNextEpisodeEntity")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(upNextEpisodeEntity: UpNextEpisodeEntity): Long

    fun upsert(upNextEpisodeEntity: UpNextEpisodeEntity): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateEntity(upNextEpisodeEntity: UpNextEpisodeEntity): Int

    /**
     * Here 1 = 1 holds and 1 = 0 does not, so rows sort by watched_at ascending. Pages hold 20
     * rows; e.g. offset 40 gives rows 41 to 60.
     */
    @Query("SELECT * FROM UpNextEpisodeEntity ORDER BY CASE WHEN 1 = 1 THEN watched_at END ASC, CASE WHEN 1 = 0 THEN focus_at END DESC limit 20 offset :offset ")
    fun upNext(offset: Int): ArrayList<UpNextEpisodeEntity>

    @Query(
        "SELECT * FROM UpNextEpisodeEntity WHERE " +
                "(:tmdbid IS NOT NULL AND tmdbid=:tmdbid) OR " +
                "(:imdbid IS NOT NULL AND imdbid=:imdbid) OR " +
                "(:traktid IS NOT NULL AND traktid=:traktid) OR " +
                "(:tvdbid IS NOT NULL AND tvdbid=:tvdbid) OR " +
                "(:tvdbid IS NOT NULL AND series_tvdb_id=:tvdbid)"
    )
    /**
     * A non-null id matches its own column, and tvdbid is also tried against series_tvdb_id, so a
     * series tvdb id can find a row. With all four null, nothing matches.
     */
    fun findByAnyId(tmdbid: Int?, imdbid: String?, traktid: Int?, tvdbid: Int?): UpNextEpisodeEntity?

    @Query("SELECT * FROM UpNextEpisodeEntity WHERE series_tvdb_id=:showId AND episode_number=:number AND episode_season_number=:season")
    fun findByTvdbEpisode(showId: Int, number: Int, season: Int): UpNextEpisodeEntity?

    @Query("SELECT * FROM UpNextEpisodeEntity WHERE series_tmdb_id=:showId AND episode_number=:number AND episode_season_number=:season")
    fun findByTmdbEpisode(showId: Int, number: Int, season: Int): UpNextEpisodeEntity?

    @Query(
        "DELETE FROM UpNextEpisodeEntity WHERE " +
                "(:seriesTvdbId IS NOT NULL AND :seriesTvdbId > 0 AND series_tvdb_id=:seriesTvdbId) OR " +
                "(:seriesTmdbId IS NOT NULL AND :seriesTmdbId > 0 AND series_tmdb_id=:seriesTmdbId)"
    )
    /**
     * Returns the number of rows deleted. An id that is null or not positive is ignored; e.g. (0,
     * 55) deletes only rows with series_tmdb_id 55.
     */
    fun deleteBySeriesIds(seriesTvdbId: Int?, seriesTmdbId: Int?): Int

}
