package com.domain.usecases

import app.catalog.UserProfile
import com.domain.persistence.MVDatabase
import com.domain.usecases.trakt.TraktUseCase

/**
 * The library's lists for the MIX categories, stored through the media factory.
 */
class MixLibrary(val database: MVDatabase, val profile: UserProfile, val mediaFactory: TraktUseCase)
