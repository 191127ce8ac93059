/*
 * Merges fetched movie and show details with the rows the library already holds. It also records
 * the user's watched, collection and watchlist marks as library rows plus pending Trakt jobs, with
 * both written in one transaction.
 */
package com.domain.usecases.local

import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.JobEntity
import com.domain.persistence.entities.JobEntity.JobAction
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.ShowEntity
import com.domain.persistence.entities.embeded.UserAction
import mylist.MyListItem
import java.time.Instant

/**
 * The movies, shows and episodes the library holds (the component's mediaRepository()). Calls
 * block.
 */
class MediaRepository(val database: MVDatabase) {
    /** details with the library's row id and user state, when the library holds the movie. */
    fun movie(details: MovieEntity): MovieEntity = details.also { movie ->
        database.movieDao().findByIds(movie.ids)?.let { movie._id = it._id; movie.userAction = it.userAction }
    }

    /** details with the library's row id and user state, when the library holds the show. */
    fun show(details: ShowEntity): ShowEntity = details.also { show ->
        database.showDao().findByIds(show.ids)?.let { show._id = it._id; show.userAction = it.userAction }
    }

    /**
     * Sets the user's mark that action names on a movie or show (now, or none for a removal),
     * stores it in the library and queues the change as a job for Trakt; the same job again only
     * moves its time.
     */
    fun mark(item: MyListItem, action: JobAction) {
        // One instant serves as both the mark's time and the job's time, so the two match.
        val now = Instant.now()
        val user = item.userAction?.copy() ?: UserAction()
        when (action) {
            // Each watch adds a play, so plays of 2 becomes 3, and moves watched_at to now.
            JobAction.WATCHED_SET -> user.apply { watched_at = now; plays++ }
            // Removing the watch clears the date but leaves plays as they are.
            JobAction.WATCHED_REMOVE -> user.watched_at = null
            JobAction.COLLECTION_ADD -> user.collected_at = now
            JobAction.COLLECTION_REMOVE -> user.collected_at = null
            JobAction.WATCHLIST_ADD -> user.watchlist_at = now
            JobAction.WATCHLIST_REMOVE -> user.watchlist_at = null
            // An unknown action stores nothing and queues no job.
            JobAction.UNKNOWN -> return
        }
        item.userAction = user
        database.runInTransaction {
            // The result of upsert becomes the id only for an item not yet in the library (_id 0).
            // An item of any other type throws, so the transaction writes nothing.
            val (id, type) = when (item) {
                is MovieEntity -> database.movieDao().upsert(item).let { if (item._id == 0L) item._id = it; item._id to "movie" }
                is ShowEntity -> database.showDao().upsert(item).let { if (item._id == 0L) item._id = it; item._id to "show" }
                else -> throw IllegalArgumentException("not a movie or show: $item")
            }
            val job = JobEntity(action, JobEntity.JobSource.LOCAL, now.toEpochMilli(), id, type)
            // update reports how many rows it changed; zero means there is no such job yet, so the
            // job is inserted.
            if (database.jobDao().update(job) == 0) database.jobDao().insert(job)
        }
    }
}
