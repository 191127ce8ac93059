/*
 * Records one pending change to the user's collection, watchlist or watched state, waiting to be
 * synced, with where it came from and which entity it concerns.
 */
package com.domain.persistence.entities

/**
 * A pending sync job, table JobEntity, keyed by action, source, entity id and entity type.
 * created_at is in milliseconds.
 */
data class JobEntity(
    val actionId: JobAction?,
    val source: JobSource?,
    val created_at: Long,
    val entityId: Long,
    val entityType: String?,
) {
    enum class JobAction {
        UNKNOWN, COLLECTION_ADD, COLLECTION_REMOVE, WATCHLIST_ADD, WATCHLIST_REMOVE, WATCHED_SET, WATCHED_REMOVE
    }

    enum class JobSource { LOCAL, TRAKT }
}
