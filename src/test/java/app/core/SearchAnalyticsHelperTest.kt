package app.core

import localserver.LocalServer
import network.PageFetcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
        assertEquals("", helper.findSearchResultLink("Northbound Lights", "", "1999", server.url("site/screenvault/")))
    }
}
