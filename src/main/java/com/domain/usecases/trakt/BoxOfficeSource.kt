package com.domain.usecases.trakt

import app.catalog.UserProfile
import traktapi.TraktApiProvider

/**
 * Last weekend's box office: LoadMovies asks traktApi for it and stores the movies with movieStore.
 */
class BoxOfficeSource(val traktApi: TraktApiProvider, val movieStore: TraktUseCase, profile: UserProfile)
