package com.domain.usecases

import com.domain.persistence.MVDatabase
import com.domain.usecases.local.SeasonRepository
import sync.SeasonSync

/**
 * A season's library state, kept in step with Trakt.
 */
class SeasonUseCase(
    val repository: SeasonRepository,
    val sync: SeasonSync,
    val database: MVDatabase
)
