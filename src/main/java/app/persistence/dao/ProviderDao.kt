/*
 * Room access to ProviderEntity rows: list all, delete by authority, clear every selected flag,
 * update, insert, and an upsert built from the last two.
 */
package app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.domain.persistence.entities.ProviderEntity

@Dao
interface ProviderDao {

    @Query("SELECT * FROM ProviderEntity")
    fun getAll(): ArrayList<ProviderEntity>

    @Query("DELETE FROM ProviderEntity Where authority=:authority")
    fun deleteByAuthority(authority: String?)

    @Query("UPDATE ProviderEntity SET selected = 0")
    fun resetSelection()

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: ProviderEntity): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ProviderEntity): Long

    /**
     * insert replaces any clashing row, then update writes the same values again to the row with
     * that authority.
     */
    fun upsert(providerEntity: ProviderEntity) {
        insert(providerEntity)
        update(providerEntity)
    }

}
