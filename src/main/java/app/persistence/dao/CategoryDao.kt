/*
 * Room access to CategoryEntity rows: insert that replaces a row clashing on a key, delete by
 * entity, and two Flow queries (all rows, or those with one category_source) that emit again when
 * the table changes.
 */
package app.persistence.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.domain.persistence.entities.CategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CategoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(category: CategoryEntity): Long

    @Query("SELECT * FROM CategoryEntity WHERE category_source = :source")
    fun getCategoriesBySource(source : CategoryEntity.Source): Flow<List<CategoryEntity>>

    @Query("SELECT * FROM CategoryEntity")
    fun getAllCategories(): Flow<List<CategoryEntity>>

    @Delete
    fun delete(category: CategoryEntity)
}
