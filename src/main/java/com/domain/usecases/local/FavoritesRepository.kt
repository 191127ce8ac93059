package com.domain.usecases.local

import com.domain.persistence.MVDatabase

/**
 * The user's favourites in the library.
 */
class FavoritesRepository(val database: MVDatabase)
