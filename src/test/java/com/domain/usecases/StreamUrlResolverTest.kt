/*
 * Checks StreamUrlResolver end to end against the local server. Providers find a title's pages on
 * sites, resolvers turn the hoster links on those pages into playable URLs, and each link is
 * reported once. streamUrlResolver() builds a new StreamProvider and StreamResolver that share one
 * StreamConfig, NativeLib, preferences and OkHttpClient, so preference changes made before it is
 * called take effect. streams() collects the whole flow and sorts it by original URL, so the
 * assertions don't depend on which provider answers first. The last test checks how
 * parseContentLength reads a media file's size.
 */
package com.domain.usecases

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.catalog.UserProfile
import app.network.AllBellebexApi
import app.network.BellebexApi
import app.network.PremiumizeApi
import com.domain.nativelib.NativeLib
import com.domain.persistence.entities.StreamEntity
import com.domain.usecases.stream.StreamConfig
import com.dorroro.stream.ui.useStreamStandIns
import com.domain.usecases.stream.provider.SiteProvider
import com.domain.usecases.stream.provider.StreamProvider
import com.domain.usecases.stream.provider.free.*
import com.domain.usecases.stream.provider.free.es.FreeEsProviderA
import com.domain.usecases.stream.provider.universal.*
import com.domain.usecases.stream.provider.universal.ru.RuProviderA
import com.domain.usecases.stream.resolver.Resolver
import com.domain.usecases.stream.resolver.StreamResolver
import com.domain.usecases.stream.resolver.free.*
import com.domain.usecases.stream.resolver.premium.PremiumResolverA
import com.domain.usecases.stream.resolver.premium.PremiumResolverB
import com.domain.usecases.stream.resolver.premium.PremiumResolverD
import com.google.gson.Gson
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class StreamUrlResolverTest {
    private val server = LocalServer.start()
    private val http = OkHttpClient()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    // One provider searches its site itself, the other through the web search; the two sites
    // link to the same hosters' pages.
    private val preferences: SharedPreferences = context
        .getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        .also { useStreamStandIns(context, server) }

    @After
    fun stopServer() = server.close()

    /** The resolver as the ViewModel factory builds it. */
    private fun streamUrlResolver(): StreamUrlResolver {
        // One config is shared by every provider and resolver, assigned through the config
        // property after construction.
        val config = StreamConfig(preferences)
        val native = NativeLib(preferences)
        val gson = Gson()
        // p() builds a provider from the common three arguments (preferences, http client,
        // NativeLib) and attaches config. Providers with other constructors are built inline, and
        // config is attached to them the same way.
        fun <T : SiteProvider> p(make: (SharedPreferences, OkHttpClient, NativeLib) -> T) =
            make(preferences, http, native).apply { this.config = config }
        fun <T : Resolver> r(resolver: T) = resolver.apply { this.config = config }
        // Each API client gets its own base path on the server, so requests to the three premium
        // services are told apart by path.
        fun <T> api(path: String, type: Class<T>): T = Retrofit.Builder().baseUrl(server.url(path))
            .addConverterFactory(GsonConverterFactory.create()).build().create(type)
        // The arguments follow the constructor's order. UniversalProviderF takes two other
        // providers, built by p(), as arguments of its own.
        val provider = StreamProvider(
            p(::UniversalStreamProvider), p(::UniversalProviderH), p(::UniversalProviderQ), p(::UniversalProviderD),
            p(::UniversalProviderS), p(::UniversalProviderE), p(::UniversalProviderT), p(::UniversalProviderP),
            p(::FreeProviderC0), p(::FreeProviderA0), p(::UniversalProviderG), FreeProviderB(preferences, native).apply { this.config = config },
            p(::UniversalProviderA), p(::UniversalProviderR), p(::FreeProviderM), p(::FreeProviderY), p(::FreeProviderV),
            p(::FreeProviderJ0), p(::FreeProviderI0), p(::FreeEsProviderA), p(::RuProviderA), p(::FreeProviderR),
            p(::FreeProviderU), p(::FreeProviderF0), p(::UniversalProviderK), p(::UniversalProviderU),
            FreeProviderC(preferences, native).apply { this.config = config },
            UniversalProviderF(preferences, http, p(::UniversalProviderC), p(::UniversalProviderO), native).apply { this.config = config },
            p(::FreeProviderI), p(::FreeProviderL), p(::FreeProviderN), p(::FreeProviderK), p(::FreeProviderL0),
            UniversalSourceProvider(preferences, http, native, gson).apply { this.config = config },
            p(::FreeProviderJ), p(::FreeProviderW), p(::FreeProviderP), p(::FreeProviderO), p(::FreeProviderF), p(::FreeProviderT)
        )
        // Several resolver classes appear more than once, each time with a different number. The
        // names expected below, FreeResolverG0 and FreeResolverB2, end in such a number.
        val resolver = StreamResolver(
            r(PremiumResolverD(http, api("realdebrid/rest/1.0/", BellebexApi::class.java), preferences, native)),
            r(PremiumResolverB(http, api("premiumize/api/", PremiumizeApi::class.java), preferences, gson, native)),
            r(PremiumResolverA(http, api("alldebrid/v4/", AllBellebexApi::class.java), preferences, gson, native)),
            r(FreeResolverG(native, 0)), r(FreeResolverC(native)), r(FreeResolverA(native)), r(FreeResolverB(native, 0)),
            r(FreeResolverF(native)), r(FreeResolverL(native)), r(FreeResolverG(native, 2)), r(FreeResolverR(native)),
            r(FreeResolverE(native)), r(FreeResolverN(native)), r(FreeResolverD(native, 2)), r(FreeResolverU(native)),
            r(FreeResolverV(native)), r(FreeResolverG(native, 1)), r(FreeResolverH(native)), r(FreeResolverI(native)),
            r(FreeResolverP(native)), r(FreeResolverS(native)), r(FreeResolverB(native, 2)), r(FreeResolverG(native, 3)),
            r(FreeResolverB(native, 1)), r(FreeResolverO(native, 0)), r(FreeResolverQ(native)), r(FreeResolverK(native)),
            r(FreeResolverD(native, 0)), r(FreeResolverW(native)), r(FreeResolverO(native, 1)), r(FreeResolverD(native, 3)),
            r(FreeResolverD(native, 1)), r(FreeResolverT(native))
        )
        // Each call returns a new resolver. A test that wants state carried between two searches
        // must reuse one instance.
        return StreamUrlResolver(http, provider, resolver, preferences, gson, UserProfile(preferences))
    }

    /**
     * Season and number stay 0 for a movie. Each stream becomes a triple of original URL, resolved
     * URL and the name of the resolver that answered.
     */
    private fun StreamUrlResolver.streams(title: String, year: Int, season: Int = 0, number: Int = 0) =
        runBlocking { load(title, year, season, number).toList() }
            .map { Triple(it.originalUrl, it.resolvedUrl, it.resolverName) }.sortedBy { it.first }

    @Test
    fun movieStreamsFromBothSitesEachLinkOnceResolvedToAPlayableUrl() {
        // Both sites list the same hoster pages, yet each hoster link must appear only once in the
        // result.
        val streams = streamUrlResolver().streams("The Glass Harbour", 2019)

        // Both providers must have reached their own site's page for the movie.
        assertTrue(server.requests.map { it.path }.containsAll(listOf("filmhaven/m1001", "reelroom/m1001")))
        // The mp4 file as found; the m3u8 address as it redirects; vidgamma's page has no playable URL.
        assertEquals(
            listOf(
                Triple(server.url("host/vidalpha/m1001"), server.url("media/m1001.mp4"), "FreeResolverG0"),
                Triple(server.url("host/vidbeta/m1001"), server.url("media/m1001/index.m3u8"), "FreeResolverB2"),
            ),
            streams
        )
    }

    @Test
    fun episodeStreamsAreThoseOfItsPage() {
        // One instance serves both searches, so the second must not skip links the first one
        // already returned.
        val resolver = streamUrlResolver()
        // The first search only fills whatever state the resolver keeps; its result is dropped.
        resolver.streams("Harrow Point", 2017, 1, 2)

        // A new search is not cut short by the links the last one saw.
        assertEquals(
            listOf(
                Triple(server.url("host/vidalpha/s2001:1:2"), server.url("media/s2001:1:2.mp4"), "FreeResolverG0"),
                Triple(server.url("host/vidbeta/s2001:1:2"), server.url("media/s2001:1:2/index.m3u8"), "FreeResolverB2"),
            ),
            resolver.streams("Harrow Point", 2017, 1, 2)
        )
    }

    @Test
    fun premiumLinksAreUnrestrictedThroughTheDebridService() {
        // clear() removes every other setting, so only the web search, one site and the
        // PremiumResolverD pattern are configured. Links whose address holds /host/ then go to
        // that resolver.
        preferences.edit().clear().putString("stream_web_search", server.url("websearch/"))
            .putString("stream_site_FreeProviderB", server.url("site/reelroom/"))
            .putString("stream_pattern_PremiumResolverD", "/host/").commit()

        // Both hoster links resolve through PremiumResolverD to the same mp4, while the free
        // resolvers' m3u8 answer no longer appears.
        assertEquals(
            listOf(
                Triple(server.url("host/vidalpha/m1001"), server.url("media/m1001.mp4"), "PremiumResolverD"),
                Triple(server.url("host/vidbeta/m1001"), server.url("media/m1001.mp4"), "PremiumResolverD"),
            ),
            streamUrlResolver().streams("The Glass Harbour", 2019)
        )
    }

    @Test
    fun contentLengthFromContentRangeAndFromContentLength() {
        // The Glass Harbour runs 108 minutes: its stand-in file has 6480 bytes.
        fun length(range: String?) = http.newCall(
            Request.Builder().url(server.url("media/m1001.mp4")).apply { range?.let { header("Range", it) } }.build()
        ).execute().use { StreamUrlResolver.parseContentLength(it) }

        // A one-byte Range request gets a partial response, so the full size 6480 must come from
        // Content-Range rather than from the one-byte body length.
        assertEquals(6480L, length("bytes=0-0"))
        // Without Range, the whole response's Content-Length gives the same 6480.
        assertEquals(6480L, length(null))
    }
}
