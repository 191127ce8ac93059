package com.domain.usecases

import com.domain.persistence.MVDatabase
import com.domain.usecases.local.LocalStreamRepository
import com.domain.usecases.local.StreamCache

/**
 * The streams of a title the library and the stream cache hold.
 */
class LocalStreamUseCase(
    val repository: LocalStreamRepository,
    val streamCache: StreamCache,
    val database: MVDatabase
)
