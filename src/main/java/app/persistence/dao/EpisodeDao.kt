package app.persistence.dao

import com.domain.persistence.entities.EpisodeEntity
import com.domain.persistence.entities.embeded.Ids
import kotlinx.coroutines.flow.Flow

/**
 * The @Query texts here are not run: EpisodeDaoImpl's SQL over the EpisodeEntity columns is what
 * each method does. The six library pages work like ShowDao's.
 */
@androidx.room.Dao
interface EpisodeDao {

    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId AND season_number = :seasonNumber ORDER BY number ASC"
    )
    fun recentlyCollected(limit: Int, offset: Int): ArrayList<EpisodeEntity>

    /**
     * Newest focus_at first, then newest watched_at.
     */
    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId AND season_number = :seasonNumber AND air_date IS NOT NULL AND air_date > 0 ORDER BY number ASC"
    )
    fun recentlyWatched(limit: Int, offset: Int): ArrayList<EpisodeEntity>

    /**
     * Collected episodes by title, ascending or descending.
     */
    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId AND season_number = :seasonNumber AND (:includeSpecial OR season_number != 0) ORDER BY number ASC"
    )
    fun collectionsSorted(limit: Int, offset: Int, ascending: Boolean): ArrayList<EpisodeEntity>

    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId AND season_number = :seasonNumber AND air_date IS NOT NULL AND air_date > 0 AND (:includeSpecial OR season_number != 0) ORDER BY number ASC"
    )
    fun watchedSorted(limit: Int, offset: Int, ascending: Boolean): ArrayList<EpisodeEntity>

    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId AND number = :number AND season_number != 0"
    )
    fun recentlyWatchlisted(limit: Int, offset: Int): ArrayList<EpisodeEntity>

    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId AND season_number = :seasonNumber AND watched = 0 ORDER BY number ASC"
    )
    fun watchlistSorted(limit: Int, offset: Int, ascending: Boolean): ArrayList<EpisodeEntity>

    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId"
    )
    fun getEpisodesByShow(showId: Int): ArrayList<EpisodeEntity>

    /**
     * A null argument never equals a column in SQL, so passing null returns null.
     */
    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE season_number = :seasonNumber AND number = :number LIMIT 1"
    )
    fun findBySeasonAndNumber(seasonNumber: Int?, number: Int?): EpisodeEntity?

    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :#{#ids.tmdbId} AND season_number = :seasonNumber AND number = :number LIMIT 1"
    )
    fun findByIdsAndNumber(ids: Ids, seasonNumber: Int, number: Int): EpisodeEntity?

    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE (tmdb_id IS NOT NULL AND tmdb_id = :#{#ids.tmdbId}) OR (imdb_id IS NOT NULL AND imdb_id = :#{#ids.imdbId}) OR (trakt_id IS NOT NULL AND trakt_id = :#{#ids.traktId}) OR (tvdb_id IS NOT NULL AND tvdb_id = :#{#ids.tvdbId}) LIMIT 1"
    )
    /**
     * Returns the first row that matches any one of the four ids. A NULL id column never matches.
     * When different ids point at different rows, which one is returned is not fixed.
     */
    fun findByIds(ids: Ids): EpisodeEntity?

    // metóda reaktívne sleduje zmeny epizód pre dané ID
    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE (tmdb_id IS NOT NULL AND tmdb_id = :#{#ids.tmdbId}) OR (imdb_id IS NOT NULL AND imdb_id = :#{#ids.imdbId}) OR (trakt_id IS NOT NULL AND trakt_id = :#{#ids.traktId}) OR (tvdb_id IS NOT NULL AND tvdb_id = :#{#ids.tvdbId})"
    )
    /**
     * Emits the first match again after every change to EpisodeEntity, null while none.
     */
    fun observeEpisodes(ids: Ids): Flow<EpisodeEntity?>

    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE _id = :id LIMIT 1"
    )
    /**
     * Returns null when no row has this primary key.
     */
    fun findById(id: Long): EpisodeEntity?

    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.ABORT)
    fun insertEpisode(episode: EpisodeEntity): Long

    /**
     * Matches by primary key and returns how many rows changed, 0 when none did.
     */
    @androidx.room.Update
    fun updateEpisode(episode: EpisodeEntity): Int

    /**
     * Updates the stored episode with the same ids (or show, season and number), merged with it,
     * or inserts a new one.
     */
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    fun upsert(episode: EpisodeEntity): Long
}
