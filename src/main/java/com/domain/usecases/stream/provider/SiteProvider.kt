/*
 * Each provider is a subclass that fixes its name. streams reads that name's settings from config
 * and locates the title's page, either by parsing the site's own search results or through
 * SearchAnalyticsHelper. It then parses that page and returns the outbound links as StreamEntity
 * rows tagged with the name.
 */
package com.domain.usecases.stream.provider

import android.content.SharedPreferences
import app.core.SearchAnalyticsHelper
import com.domain.nativelib.NativeLib
import com.domain.persistence.entities.StreamEntity
import com.domain.usecases.stream.StreamConfig
import com.domain.usecases.stream.Utils.fixQuery
import com.domain.usecases.stream.Utils.fixTextComplete
import network.PageFetcher
import okhttp3.OkHttpClient
import org.jsoup.parser.Parser
import java.util.Locale

/**
 * A stream provider: finds the title's page on its site (config.site(name)), through the site's
 * own search (config.search(name)) or else the web search, and gives the links of that page that
 * lead off the site. An episode's page is the show's page followed by /<season>/<number>.
 */
abstract class SiteProvider(
    val sharedPreferences: SharedPreferences,
    val okHttpClient: OkHttpClient,
    val nativeLib: NativeLib,
    private val name: String,
) {
    /**
     * Must be set before streams is called; otherwise the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: StreamConfig

    fun name(): String = name

    /** The links to a movie (season 0) or to an episode; none when the site has no page for it. */
    open fun streams(title: String, year: Int, season: Int, number: Int): List<StreamEntity> {
        val site = config.site(name)
        // A provider with no site makes no network call at all.
        if (site.isEmpty()) return emptyList()
        val fetcher = PageFetcher(okHttpClient, config.webSearch)
        // A year of 0 or less is left out of both searches.
        val yearText = if (year > 0) "$year" else ""
        val search = config.search(name)
        val titlePage = if (search.isEmpty()) {
            SearchAnalyticsHelper(fetcher).findSearchResultLink(title, "", yearText, site)
        } else {
            // A result's text must hold the title and year, as in findSearchResultLink.
            val wanted = "$title$yearText".fixTextComplete("").lowercase(Locale.getDefault())
            // For example, "Amélie" with 2001 becomes "Am%C3%A9lie+2001" at %s, and with no year,
            // trim drops the trailing space. The path is appended straight onto site.
            val results = site + search.format("$title $yearText".trim().fixQuery())
            // For that title, wanted is "amelie2001", and the first link whose normalised text
            // holds it wins.
            Parser.parse(fetcher.fetch(results, hashMapOf()), results).select("a[href]")
                .firstOrNull { it.text().fixTextComplete("").lowercase(Locale.getDefault()).contains(wanted) }
                ?.absUrl("href").orEmpty()
        }
        if (titlePage.isEmpty()) return emptyList()
        // For example, a title page ending "/show/" with season 2 and number 5 becomes
        // ".../show/2/5".
        val page = if (season > 0) "${titlePage.trimEnd('/')}/$season/$number" else titlePage
        // Only absolute links off the site are kept, each once, in page order.
        return Parser.parse(fetcher.fetch(page, hashMapOf()), page).select("a[href]")
            .map { it.absUrl("href") }.filter { it.isNotEmpty() && !it.startsWith(site) }.distinct()
            .map { StreamEntity(it, resolverName = name) }
    }

    companion object {
        /** The client of the providers that are given none. */
        val httpClient = OkHttpClient()
    }
}
