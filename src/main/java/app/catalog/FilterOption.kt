package app.catalog

/**
 * The filters of the TMDB genre pages, as the browse screen sets them: a language, whether adult
 * titles are included, a minimum rating and a release year (null leaves a filter unset).
 */
class FilterOption(
    var language: String? = null,
    var hasFlag: Boolean = false,
    var rating: Float? = null,
    var year: Int? = null
)
