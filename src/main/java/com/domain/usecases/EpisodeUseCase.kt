package com.domain.usecases

import com.domain.persistence.MVDatabase
import com.domain.usecases.local.EpisodeRepository
import sync.EpisodeSync

/**
 * An episode's library state, kept in step with Trakt.
 */
class EpisodeUseCase(
    val repository: EpisodeRepository,
    val sync: EpisodeSync,
    val database: MVDatabase
)
