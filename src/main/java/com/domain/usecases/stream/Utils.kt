/*
 * Holds the string helpers the stream providers use to build search queries and to compare titles.
 */
package com.domain.usecases.stream

import java.net.URLEncoder
import java.text.Normalizer

/**
 * The extensions are members of an object, so callers import them by name, as in Utils.fixQuery.
 */
object Utils {
    /** This text as a URL query value. */
    fun String.fixQuery(): String = URLEncoder.encode(this, "UTF-8")

    /**
     * This text for comparing titles: accents dropped, and every run of characters other than
     * letters and digits replaced by separator ("Amélie: 2001" with "" gives "Amelie2001").
     */
    fun String.fixTextComplete(separator: String): String =
        Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{M}+".toRegex(), "")
            .replace("[^\\p{L}\\p{N}]+".toRegex(), separator)
}
