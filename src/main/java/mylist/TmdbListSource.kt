package mylist

import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider

/**
 * Lists on TMDB, for the MIX categories.
 */
class TmdbListSource(
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile
)
