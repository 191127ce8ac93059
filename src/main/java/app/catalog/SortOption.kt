/*
 * value reads sortBy on each access, so later assignments show through.
 */
package app.catalog

/**
 * The order of the TMDB genre pages, as TMDB's sort_by names it ("popularity.desc"...).
 */
class SortOption(var sortBy: String = "popularity.desc") {
    val value: String
        get() = sortBy
}
