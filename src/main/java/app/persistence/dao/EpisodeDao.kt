package app.persistence.dao

import com.domain.persistence.entities.EpisodeEntity
import com.domain.persistence.entities.embeded.Ids
import kotlinx.coroutines.flow.Flow

@androidx.room.Dao
interface EpisodeDao {

    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId AND season_number = :seasonNumber ORDER BY number ASC"
    )
    fun getEpisodesByShowAndSeason(showId: Int, seasonNumber: Int): ArrayList<EpisodeEntity>

    /**
     * An air_date of 0 counts as not aired, the same as NULL.
     */
    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId AND season_number = :seasonNumber AND air_date IS NOT NULL AND air_date > 0 ORDER BY number ASC"
    )
    fun getAiredEpisodesByShowAndSeason(showId: Int, seasonNumber: Int): ArrayList<EpisodeEntity>

    /**
     * Season 0 holds specials. With includeSpecial false and seasonNumber 0, the result is always
     * empty.
     */
    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId AND season_number = :seasonNumber AND (:includeSpecial OR season_number != 0) ORDER BY number ASC"
    )
    fun getEpisodesByShowAndSeasonFiltered(showId: Int, seasonNumber: Int, includeSpecial: Boolean): ArrayList<EpisodeEntity>

    /**
     * Combines both filters: NULL or 0 air dates are dropped, and season 0 is dropped unless
     * includeSpecial is true.
     */
    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId AND season_number = :seasonNumber AND air_date IS NOT NULL AND air_date > 0 AND (:includeSpecial OR season_number != 0) ORDER BY number ASC"
    )
    fun getAiredEpisodesByShowAndSeasonFiltered(showId: Int, seasonNumber: Int, includeSpecial: Boolean): ArrayList<EpisodeEntity>

    /**
     * Season 0 is skipped, so this can return one episode per regular season that has this number.
     */
    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId AND number = :number AND season_number != 0"
    )
    fun getEpisodesByShowAndNumber(showId: Int, number: Int): ArrayList<EpisodeEntity>

    @androidx.room.Query(
        "SELECT * FROM EpisodeEntity WHERE show_tmdb_id = :showId AND season_number = :seasonNumber AND watched = 0 ORDER BY number ASC"
    )
    fun getUnwatchedEpisodesByShow(showId: Int, seasonNumber: Int, includeSpecials: Boolean): ArrayList<EpisodeEntity>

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
     * Emits the full list again after every change to EpisodeEntity.
     */
    fun observeEpisodes(ids: Ids): Flow<List<EpisodeEntity>>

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
     * REPLACE removes a row that clashes on a unique key, then inserts. Values held only in the
     * old row are not kept.
     */
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    fun upsertEpisode(episode: EpisodeEntity): Long
}
