package com.domain.usecases

import com.domain.persistence.MVDatabase

/**
 * How far the user has watched a show's episodes, from the library.
 */
class EpisodeProgressUseCase(val database: MVDatabase)
