package com.domain.usecases

import com.domain.persistence.MVDatabase

/**
 * The library the home screen's Trakt sync writes to.
 */
class HomeSyncLibrary(val database: MVDatabase)
