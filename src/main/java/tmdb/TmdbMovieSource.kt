package tmdb

import app.catalog.FilterOption
import app.catalog.SortOption
import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider

/**
 * What the TMDB genre pages of movies are asked with: the API, the filters and the sort order.
 */
class TmdbMovieSource(
    val apiProvider: TmdbApiProvider,
    profile: UserProfile,
    val filters: FilterOption,
    val preferences: SortOption
)
