package com.domain.usecases

import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider

/**
 * The account data of a title on TMDB that the detail screens read.
 */
class UseCase(val apiProvider: TmdbApiProvider, val profile: UserProfile)
