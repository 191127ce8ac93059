/*
 * Room access to JobEntity rows: insert returning the new row id, update returning the number of
 * rows changed, and the jobs of one source in ascending createdAt order.
 */
package app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.domain.persistence.entities.JobEntity

@Dao
interface JobDao {

    @Query("SELECT * FROM JobEntity WHERE source = :source ORDER BY createdAt")
    fun getJobsBySource(source: JobEntity.JobSource): ArrayList<JobEntity>

    @Insert
    fun insert(job: JobEntity): Long

    @Update
    fun update(job: JobEntity): Int

}
