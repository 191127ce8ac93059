/*
 * Tests SearchAnalyticsHelper with its PageFetcher pointed at a LocalServer's websearch/ path. It
 * also checks the app's analytics events through the Robolectric app component, both as
 * crash-reporter breadcrumbs and as posts to an analytics server. The server is started per test
 * instance and closed after each test.
 */
package app.core

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import cloud.talrolor.sstream.App
import cloud.talrolor.sstream.AppComponent
import cloud.talrolor.sstream.MainActivity
import cloud.talrolor.sstream.ServerSettings
import localserver.LocalServer
import network.PageFetcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SearchAnalyticsHelperTest {
    private val server = LocalServer.start()
    private val helper = SearchAnalyticsHelper(PageFetcher(OkHttpClient(), server.url("websearch/")))

    @After
    fun stopServer() = server.close()

    @Test
    fun findsTheTitlesPageOnTheGivenSiteOrNothing() {
        // Every site's page is a result; the last site's must be picked.
        assertEquals(
            server.url("site/screenvault/m1002"),
            helper.findSearchResultLink("Northbound Lights", "", "2021", server.url("site/screenvault/"))
        )
        // The same title and site with year 1999 is expected to give an empty string, not any
        // link.
        assertEquals("", helper.findSearchResultLink("Northbound Lights", "", "1999", server.url("site/screenvault/")))
    }

    private val app: App = ApplicationProvider.getApplicationContext()
    private val component = app.generatedComponent() as AppComponent

    @Test
    fun eachEventTheAppLogsBecomesAJsonBreadcrumbAndOneThatCannotBeWrittenIsLost() {
        // Building and closing MainActivity logs its screen_view event, which must be the only
        // breadcrumb at this point.
        Robolectric.buildActivity(MainActivity::class.java).setup().close()
        val breadcrumbs = component.crashReporter.breadcrumbs
        assertEquals(
            "\$A\$:{\"name\":\"screen_view\",\"parameters\":{\"screen_class\":\"cloud.talrolor.sstream.MainActivity\"}}",
            breadcrumbs.single()
        )

        // A NaN value cannot be written as JSON, so the bad event is expected to leave no
        // breadcrumb while the search event after it still does.
        component.analytics.logEvent("bad", Bundle().apply { putDouble("value", Double.NaN) })
        component.analytics.logEvent("search", Bundle().apply { putString("query", "dune") })
        // Only names are compared, cut from each breadcrumb between the name key and its closing
        // quote.
        assertEquals(listOf("screen_view", "search"), breadcrumbs.map { it.substringAfter("{\"name\":\"").substringBefore('"') })
    }

    @Test
    fun eventsArePostedAsGzipJsonThatTheAnalyticsServerReads() {
        // commit writes the analytics url synchronously, so the setting is in place before the
        // event is logged.
        app.getSharedPreferences(ServerSettings.FILE, Context.MODE_PRIVATE).edit()
            .putString(ServerSettings.ANALYTICS, server.url("analytics/")).commit()
        component.analytics.logEvent("search", Bundle().apply { putString("query", "dune") })

        // waitFor polls the server's recorded requests until one to events appears.
        val posted = waitFor { server.requests.firstOrNull { it.path == "events" } }
        assertEquals("gzip", posted.header("Content-Encoding"))
        assertEquals("application/json", posted.header("Content-Type"))
        // The decoded body must carry the event name and its parameters as a nested map.
        assertEquals(mapOf("name" to "search", "parameters" to mapOf("query" to "dune")), posted.json())
    }
}
