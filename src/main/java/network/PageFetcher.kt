package network

import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Fetches a web page's text. A page of the web search is fetched from searchUrl, the search's
 * address that the app's settings give (StreamConfig.webSearch).
 */
class PageFetcher(private val client: OkHttpClient, private val searchUrl: String) {

    @Throws(IOException::class)
    fun fetch(url: String, headers: HashMap<String, String>): String {
        val address = if (url.startsWith(WEB_SEARCH)) searchUrl + url.removePrefix(WEB_SEARCH) else url
        client.newCall(Request.Builder().url(address).headers(headers.toHeaders()).build()).execute().use {
            // A non-2xx status is thrown as IOException with the code and the rewritten address,
            // and is never returned as text.
            if (!it.isSuccessful) throw IOException("${it.code} for $address")
            return it.body!!.string()
        }
    }

    companion object {
        /** The web search that SearchAnalyticsHelper.findSearchResultLink asks. */
        const val WEB_SEARCH = "https://www.bing.com/"
    }
}
