/*
 * Exercises three DAOs of an in-memory MVDatabase. For categories it checks the query by source
 * and that the all-categories flow emits again after a delete. For jobs it checks that update
 * matches the stored key and that lookup by source works. For providers it checks insert, update,
 * upsert and delete by authority. Each test gets a fresh database, closed after it.
 */
package com.domain.persistence

import com.domain.persistence.entities.CategoryEntity
import com.domain.persistence.entities.CategoryEntity.Source
import com.domain.persistence.entities.CategoryEntity.SourceType
import com.domain.persistence.entities.CategoryEntity.Type
import com.domain.persistence.entities.JobEntity
import com.domain.persistence.entities.JobEntity.JobAction
import com.domain.persistence.entities.JobEntity.JobSource
import com.domain.persistence.entities.ProviderEntity
import com.domain.persistence.entities.ProviderSourceType
import com.domain.persistence.entities.ProviderType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Category tabs, pending sync jobs and stream providers through MVDatabase and its DAOs. */
@RunWith(RobolectricTestRunner::class)
class CategoryJobProviderDaoTest {
    private val db = memoryDatabase()

    @After
    fun close() = db.close()

    @Test
    fun categoriesBySourceAndAllReEmitAfterAChange() {
        val dao = db.categoryDao()
        val popular = CategoryEntity(Source.TMDB, Type.Movie, 1, SourceType.Generic, "Popular", 1)
        dao.insert(popular)
        dao.insert(CategoryEntity(Source.TMDB, Type.Show, 28, SourceType.Genre, "Action", 2))
        dao.insert(CategoryEntity(Source.TRAKT, Type.MIX, 0, SourceType.FeatureList, "Lists", 3))

        val tmdb = runBlocking { dao.getCategoriesBySource(Source.TMDB).first() }
        // Only the two TMDB rows come back, Action before Popular, the reverse of insertion; the
        // TRAKT row is left out.
        assertEquals(listOf("Action", "Popular"), tmdb.map { it.name })
        // The delete passes a copy with a different name and still removes a row, so the name is
        // not part of the key it matches on. The flow emits 3 rows, then 2.
        val all = dao.getAllCategories().aroundChange { dao.delete(popular.copy(name = "other name")) }
        assertEquals(listOf(3, 2), all.map { it.size })
    }

    @Test
    fun jobsBySourceInsertAndUpdate() {
        val dao = db.jobDao()
        val job = JobEntity(JobAction.WATCHED_SET, JobSource.TRAKT, 1000, 42, "movie")
        dao.insert(job)
        dao.insert(job.copy(source = JobSource.LOCAL))

        // update returns the count of rows changed. Changing created_at on the TRAKT job changes
        // one row, and getJobsBySource(TRAKT) then returns only that job with time 2000.
        assertEquals(1, dao.update(job.copy(created_at = 2000)))
        assertEquals(listOf(job.copy(created_at = 2000)), dao.getJobsBySource(JobSource.TRAKT))
        // With entityId changed, the copy matches no stored row, so nothing is updated and 0 is
        // returned.
        assertEquals(0, dao.update(job.copy(entityId = 7)))
    }

    @Test
    fun providersInsertUpdateUpsertAndDeleteByAuthority() {
        val dao = db.providerDao()
        val ext = ProviderEntity("org.ext", "org.ext.app", "Ext", null, false, ProviderType.External,
            ProviderSourceType.SHOW_ON_OTHER_APP)
        dao.insert(ext)
        // update on the same authority changes selected to true in one row.
        assertEquals(1, dao.update(ext.copy(selected = true)))
        // A new authority makes upsert insert a second row, carrying ext's selected false. Sorted
        // by authority, org.ext comes first, giving true then false.
        dao.upsert(ext.copy(authority = "org.int", type = ProviderType.Internal))
        assertEquals(listOf(true, false), dao.getAll().sortedBy { it.authority }.map { it.selected })

        // Deleting by authority removes only that row.
        dao.deleteByAuthority("org.ext")
        assertEquals(listOf("org.int"), dao.getAll().map { it.authority })
    }
}
