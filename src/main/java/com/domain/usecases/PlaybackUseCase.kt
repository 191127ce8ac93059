package com.domain.usecases

import com.domain.persistence.MVDatabase
import com.domain.usecases.local.PlaybackRepository
import sync.PlaybackSync

/**
 * The playback progress, kept in step with Trakt.
 */
class PlaybackUseCase(
    val sync: PlaybackSync,
    val repository: PlaybackRepository,
    val database: MVDatabase
)
