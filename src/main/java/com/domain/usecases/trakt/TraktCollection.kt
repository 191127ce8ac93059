package com.domain.usecases.trakt

import app.catalog.UserProfile
import traktapi.TraktApiProvider

/**
 * The user's Trakt collection.
 */
class TraktCollection(
    val traktApi: TraktApiProvider,
    val profile: UserProfile
)
