/*
 * Holds a language's ISO 639-1 code, English name and name, each optional and null by default.
 */
package app.settings

data class LanguageCode(
    val iso_639_1: String? = null,
    val english_name: String? = null,
    val name: String? = null
)
