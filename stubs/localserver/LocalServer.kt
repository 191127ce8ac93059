// Stands in for the remote servers the app calls and that cannot be had here (Trakt, TMDB, and the
// services later handlers add): one HTTP server on this machine's loopback address, on a free port,
// that hands each request to the handler of its path prefix. Each handler computes its answers from
// the request and from catalogue.json; none is a fixed body.
package localserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

/** One received request; path is the part after the handler's prefix, without a leading slash; a gzip body is unpacked. */
class Request(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val headers: Map<String, String>,
    val body: String
) {
    val segments: List<String> get() = path.trimEnd('/').split('/')

    fun header(name: String): String? = headers[name.lowercase()]

    fun int(name: String, default: Int): Int = query[name]?.toIntOrNull() ?: default

    /** The body as a form (name=value&...). */
    fun form(): Map<String, String> = LocalServer.decodeQuery(body)

    /** The body as JSON objects: maps, lists, strings, Long or Double numbers, booleans. */
    fun json(): Map<String, Any?> = LocalServer.gson.fromJson(body.ifEmpty { "{}" }, Map::class.java)
        .let { @Suppress("UNCHECKED_CAST") (it as Map<String, Any?>) }
}

/** A handler's answer: body is turned into JSON (maps, lists, numbers...), a ByteArray is sent as it is, null sends no body. */
class Reply(val status: Int, val body: Any? = null, val headers: Map<String, String> = emptyMap())

/** One service: answers the requests under its prefix, or null for a path it does not serve (404). */
fun interface Handler {
    fun handle(request: Request): Reply?
}

class LocalServer(routes: Map<String, Handler>) : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Every request received, oldest first (method, path, query, headers such as the API keys sent). */
    val requests: MutableList<Request> = CopyOnWriteArrayList()

    /** http://127.0.0.1:<port>/ */
    val baseUrl: String

    init {
        // Requests run one at a time on the server's thread, so handlers keep their state unlocked.
        routes.forEach { (prefix, handler) -> server.createContext(prefix) { serve(it, prefix, handler) } }
        server.start()
        baseUrl = "http://${server.address.address.hostAddress}:${server.address.port}/"
    }

    /** The base URL of the service at prefix, e.g. url("tmdb/3/"). */
    fun url(prefix: String): String = baseUrl + prefix.trimStart('/')

    override fun close() = server.stop(0)

    private fun serve(exchange: HttpExchange, prefix: String, handler: Handler) {
        exchange.use {
            val query = decodeQuery(exchange.requestURI.rawQuery.orEmpty())
            val request = Request(
                exchange.requestMethod,
                decode(exchange.requestURI.rawPath.removePrefix(prefix).trimStart('/')),
                query,
                exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
                exchange.requestBody.let { if (exchange.requestHeaders.getFirst("Content-Encoding") == "gzip") GZIPInputStream(it) else it }
                    .readBytes().decodeToString()
            )
            requests += request
            val reply = try {
                handler.handle(request) ?: Reply(404)
            } catch (e: Exception) {
                Reply(500, mapOf("error" to e.toString()))
            }
            reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            if (reply.body == null) {
                exchange.sendResponseHeaders(reply.status, -1)
            } else {
                val bytes = reply.body as? ByteArray ?: gson.toJson(reply.body).toByteArray()
                    .also { exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8") }
                exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
                exchange.responseBody.write(bytes)
            }
        }
    }

    companion object {
        private fun decode(text: String) = URLDecoder.decode(text, Charsets.UTF_8)

        fun decodeQuery(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }
            .associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=', "")) }

        val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

        /**
         * Starts the server with every service. Trakt is served at the root, as its API is, because
         * some of the app's Trakt paths start with a slash; every other service has its own prefix.
         * A new service is one Handler class beside this file and one line here.
         */
        fun start(catalogue: Catalogue = Catalogue.load()): LocalServer = LocalServer(
            mapOf(
                "/" to TraktHandler(catalogue),
                "/tmdb/3/" to TmdbHandler(catalogue),
                "/site/" to SiteHandler(catalogue),
                "/host/" to HosterHandler(catalogue),
                "/media/" to MediaHandler(catalogue),
                "/websearch/" to WebSearchHandler(catalogue),
                "/realdebrid/rest/1.0/" to BellebexHandler(catalogue),
                "/alldebrid/v4/" to AllBellebexHandler(catalogue),
                "/premiumize/api/" to PremiumizeHandler(catalogue),
                "/update/" to AppUpdateHandler(catalogue),
                "/analytics/" to AnalyticsHandler(),
                "/subtitles/" to SubtitleHandler(catalogue),
                "/oauth/device/" to SignInHandler(catalogue, "trakt"),
                "/realdebrid/oauth/v2/" to SignInHandler(catalogue, "realdebrid"),
                "/alldebrid/v4/pin/" to SignInHandler(catalogue, "alldebrid"),
                "/premiumize/token" to SignInHandler(catalogue, "premiumize"),
                "/device/" to SignInHandler(catalogue, "activate"),
            )
        )
    }
}
