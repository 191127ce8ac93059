/*
 * Tests HeaderDataSourceFactory against an in-process HttpServer on a free loopback port. The
 * server queues each request's headers and answers with a session cookie. load opens and closes
 * one data source on a fixed path, so each call makes one request, and the test takes those
 * headers from the queue in order.
 */
package app.player

import android.net.Uri
import com.dorroro.exoplayer.PlayerManager
import com.google.android.exoplayer2.upstream.DataSpec
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class HeaderDataSourceFactoryTest {
    private val requests = LinkedBlockingQueue<Headers>()

    // Records each request's headers and sets a session cookie.
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange ->
            requests.add(exchange.requestHeaders)
            exchange.responseHeaders.add("Set-Cookie", "session=s1")
            // The length of 2 matches the two bytes of "ok" written next.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("ok".toByteArray()) }
        }
        start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun load(factory: HeaderDataSourceFactory) {
        val source = factory.createDataSource()
        source.open(DataSpec(Uri.parse("http://${server.address.hostString}:${server.address.port}/v.m3u8")))
        source.close()
    }

    @Test
    fun requestCarriesTheGivenHeaders() {
        load(HeaderDataSourceFactory(PlayerManager(), linkedMapOf("Referer" to "https://site/", "User-Agent" to "agent")))

        // take blocks until the server has recorded the request.
        val headers = requests.take()
        assertEquals("https://site/", headers.getFirst("Referer"))
        assertEquals("agent", headers.getFirst("User-Agent"))
    }

    @Test
    fun cookieOfOneResponseReachesTheNextDataSource() {
        val factory = HeaderDataSourceFactory(PlayerManager(), linkedMapOf())
        load(factory)
        load(factory)

        // The first request carries no cookie and is discarded. The second comes from a new data
        // source of the same factory and must send the cookie from the first response, so cookies
        // outlive a single data source.
        requests.take()
        assertEquals("session=s1", requests.take().getFirst("Cookie"))
    }
}
