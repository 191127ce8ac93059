package com.domain.usecases

import com.domain.persistence.MVDatabase
import com.domain.usecases.local.WatchedRepository
import sync.WatchedSync

/**
 * The watched state, kept in step with Trakt.
 */
class WatchedUseCase(
    val repository: WatchedRepository,
    val sync: WatchedSync,
    val database: MVDatabase
)
