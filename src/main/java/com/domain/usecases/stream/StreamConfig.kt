package com.domain.usecases.stream

import android.content.SharedPreferences
import network.PageFetcher

/**
 * The sites and link patterns the stream providers and resolvers use, read from the app's
 * settings by the provider's or resolver's name (e.g. "FreeProviderA0", "FreeResolverG2").
 */
class StreamConfig(private val preferences: SharedPreferences) {

    /** The address of a provider's site ("stream_site_<name>"); empty leaves the provider out. */
    fun site(name: String): String = preferences.getString("stream_site_$name", null).orEmpty()

    /**
     * The path of a provider's own search, with %s for the query ("stream_search_<name>", e.g.
     * "search?q=%s"); empty finds the title's page through the web search.
     */
    fun search(name: String): String = preferences.getString("stream_search_$name", null).orEmpty()

    /** The regex of the links a resolver takes ("stream_pattern_<name>"); empty takes none. */
    fun pattern(name: String): String = preferences.getString("stream_pattern_$name", null).orEmpty()

    /** The web search's address ("stream_web_search"). */
    val webSearch: String get() = preferences.getString("stream_web_search", null) ?: PageFetcher.WEB_SEARCH
}
