package com.domain.usecases

import com.domain.persistence.MVDatabase
import com.domain.usecases.local.HistoryRepository
import sync.HistorySync

/**
 * The watch history, kept in step with Trakt.
 */
class HistoryUseCase(
    val repository: HistoryRepository,
    val sync: HistorySync,
    val database: MVDatabase
)
