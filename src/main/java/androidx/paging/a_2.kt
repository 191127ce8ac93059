package androidx.paging

import app.catalog.UserProfile
import com.domain.persistence.MVDatabase
import com.domain.usecases.trakt.TraktUseCase

/**
 * App code the shrinker moved here: the library's lists for the MIX categories, stored through
 * the media factory.
 */
class a_2(val database: MVDatabase, val profile: UserProfile, val mediaFactory: TraktUseCase)
