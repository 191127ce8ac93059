/*
 * Writes two preference files. The server settings get the debrid and subtitle base URLs. The
 * default preferences get the web search URL, each site's base URL and search pattern, the path
 * pattern each resolver recognises, and the subtitle languages. Both are committed synchronously,
 * so the call must come before an activity reads them.
 */
package com.dorroro.stream.ui

import android.content.Context
import cloud.talrolor.sstream.ServerSettings
import localserver.LocalServer

/**
 * Points the stream look-up, the debrid services and the subtitle service at server: two stand-in
 * sites (one searched on the site, one through the web search) and a resolver for each hoster.
 */
fun useStreamStandIns(context: Context, server: LocalServer) {
    context.getSharedPreferences(ServerSettings.FILE, Context.MODE_PRIVATE).edit()
        .putString(ServerSettings.REAL_DEBRID, server.url("realdebrid/rest/1.0/"))
        .putString(ServerSettings.ALL_DEBRID, server.url("alldebrid/v4/"))
        .putString(ServerSettings.PREMIUMIZE, server.url("premiumize/api/"))
        .putString(ServerSettings.SUBTITLES, server.url("subtitles/"))
        .commit()
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
        .putString("stream_web_search", server.url("websearch/"))
        .putString("stream_site_UniversalStreamProvider", server.url("site/filmhaven/"))
        .putString("stream_search_UniversalStreamProvider", "search?q=%s")
        .putString("stream_site_FreeProviderB", server.url("site/reelroom/"))
        .putString("stream_pattern_FreeResolverG0", "/host/vidalpha/")
        .putString("stream_pattern_FreeResolverB2", "/host/vidbeta/")
        .putString("stream_pattern_FreeResolverT", "/host/vidgamma/")
        .putString("subtitle_languages", "en,fr")
        .commit()
}
