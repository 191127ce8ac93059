package app.persistence.dao

import com.domain.persistence.entities.SeasonEntity

interface SeasonDao {

    /**
     * ABORT makes a key conflict throw instead of replacing the stored season.
     */
    @androidx.room.Insert(onConflict = androidx.room.OnConflictStrategy.ABORT)
    fun insert(season: SeasonEntity): Long

    @androidx.room.Update
    fun update(season: SeasonEntity): Int

    // Updates the stored season with the same series and number, or inserts a new one
    fun upsert(season: SeasonEntity): Long
}
