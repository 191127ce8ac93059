package com.domain.usecases

import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider

/**
 * What the videos screen and the detail screens load of a title through TMDB.
 */
class StreamCacheUseCase(
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile
)
