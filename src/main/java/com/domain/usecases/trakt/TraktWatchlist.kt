package com.domain.usecases.trakt

import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider
import traktapi.TraktApiProvider

/**
 * The user's Trakt watchlist, stored in the library through the media factory.
 */
class TraktWatchlist(
    val traktApi: TraktApiProvider,
    val mediaFactory: TraktUseCase,
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile
)
