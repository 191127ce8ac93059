package com.domain.usecases.local

import com.domain.persistence.MVDatabase

/**
 * The movies, shows and episodes the library holds (the component's mediaRepository()).
 */
class MediaRepository(val database: MVDatabase)
