package details

import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider

/**
 * A movie's or show's details from TMDB.
 */
class MediaDetailRepository(
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile
)
