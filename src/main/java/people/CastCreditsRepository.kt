package people

import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider

/**
 * A person's credits from TMDB.
 */
class CastCreditsRepository(
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile
)
