package com.domain.usecases

import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider

/**
 * A show's seasons from TMDB.
 */
class SeasonsUseCase(
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile
)
