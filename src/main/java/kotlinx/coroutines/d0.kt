package kotlinx.coroutines

import org.json.JSONArray

/**
 * The app's converter for list columns (genres, directors, writers, stars): a list is stored as
 * one JSON array text, and null as NULL. The DAOs call it both statically and through an
 * instance; the instance members hand on to the static ones.
 */
class d0 {
    @JvmName("textToList")
    fun f(text: String?): List<String>? = Companion.f(text)

    @JvmName("listToText")
    fun i(list: List<String>?): String? = Companion.i(list)

    fun w(list: List<String>?): String? = Companion.i(list)

    companion object {
        @JvmStatic
        fun f(text: String?): List<String>? = text?.let { JSONArray(it) }?.let { array ->
            List(array.length()) { array.getString(it) }
        }

        @JvmStatic
        fun i(list: List<String>?): String? = list?.let { JSONArray(it).toString() }
    }
}
