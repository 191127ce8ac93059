/*
 * Bundles a data source with the chosen filter and sort options as read-only properties.
 */
package app.filter

import app.catalog.FilterOption
import app.catalog.SortOption
import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider

class FilterState(
    val source: TmdbApiProvider,
    profile: UserProfile,
    val filter: FilterOption,
    val sort: SortOption
)
