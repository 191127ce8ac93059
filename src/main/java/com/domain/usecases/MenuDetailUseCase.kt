package com.domain.usecases

import com.domain.persistence.MVDatabase

/**
 * What the detail menu shows of a title, from the library.
 */
class MenuDetailUseCase(val database: MVDatabase)
