package app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.domain.persistence.entities.UpNextEpisodeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UpNextEpisodeDao {

    @Query("SELECT * FROM UpNextEpisodeEntity")
    fun getAll(): Flow<List<UpNextEpisodeEntity>>

    /**
     * Matches on series_tmdb_id only; the TVDB id plays no part here.
     */
    @Query("SELECT * FROM UpNextEpisodeEntity WHERE series_tmdb_id = :seriesTmdbId")
    fun getBySeriesId(seriesTmdbId: Int): ArrayList<UpNextEpisodeEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsert(episode: UpNextEpisodeEntity): Long

    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insert(episode: UpNextEpisodeEntity): Long

    /**
     * A null or non-positive id switches off its own branch, so passing both as null or 0 deletes
     * nothing. Returns the number of rows removed.
     */
    @Query("DELETE FROM UpNextEpisodeEntity WHERE ((:seriesTmdbId IS NOT NULL AND :seriesTmdbId > 0 AND series_tmdb_id=:seriesTmdbId) OR (:seriesTvdbId IS NOT NULL AND :seriesTvdbId > 0 AND series_tvdb_id=:seriesTvdbId))")
    fun deleteBySeriesIds(seriesTmdbId: Int?, seriesTvdbId: Int?): Int

    @Query("DELETE FROM UpNextEpisodeEntity")
    fun deleteAll()
}
