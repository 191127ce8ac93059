/*
 * Converts lists of strings with org.json, and every path meets in the companion's two functions,
 * so a change there reaches both instance and static callers.
 */
package converter

import org.json.JSONArray

/**
 * The app's converter for list columns (genres, directors, writers, stars): a list is stored as
 * one JSON array text, and null as NULL. The DAOs call it both statically and through an
 * instance; the instance members hand on to the static ones.
 */
class ListConverter {
    /**
     * The JVM names keep these instance methods from clashing with the JvmStatic methods of the
     * same name and parameters.
     */
    @JvmName("textToList")
    fun toList(text: String?): List<String>? = Companion.toList(text)

    @JvmName("listToText")
    fun fromList(list: List<String>?): String? = Companion.fromList(list)

    companion object {
        @JvmStatic
        fun toList(text: String?): List<String>? = text?.let { JSONArray(it) }?.let { array ->
            List(array.length()) { array.getString(it) }
        }

        @JvmStatic
        fun fromList(list: List<String>?): String? = list?.let { JSONArray(it).toString() }
    }
}
