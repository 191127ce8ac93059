/*
 * One untyped target, chosen by the constructor, decides which methods work: a URL for gzip JSON
 * posts, a list for spread-style appends, a map for lookups, a main-thread Handler for delayed
 * runnables, Resources for bitmap transcoding, or a PageFetcher for Bing site searches. Most
 * methods cast target to the type they need, so a method that doesn't match the constructor used
 * fails with ClassCastException. Analytics events go to whatever receiver e stored, serialized as
 * JSON with a marker prefix. The class keeps no state beyond target.
 */
package app.core

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.adcolony.sdk.z1_2
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.domain.usecases.stream.Utils.fixQuery
import com.domain.usecases.stream.Utils.fixTextComplete
import network.PageFetcher
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser
import java.io.DataOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPOutputStream
import transcode.ResourceTranscoder

@Suppress("UNCHECKED_CAST")
class SearchAnalyticsHelper : ResourceTranscoder<Bitmap, BitmapDrawable>, ec.b_2, fc.b_2 {
    // Backing object; its type depends on the constructor that was used
    var target: Any? = null

    constructor(value: d7.a_2) {
        target = value
    }

    constructor(url: URL) {
        target = url
    }

    constructor(fetcher: PageFetcher) {
        target = fetcher
    }

    constructor(capacity: Int) {
        target = ArrayList<Any?>(capacity)
    }

    constructor(resources: Resources) {
        target = resources
    }

    // 5 leaves the target unset, 6 creates a map, 7 a main-thread handler, anything else a list
    constructor(type: Int, marker: Int) {
        if (type != 5) {
            target = when (type) {
                6 -> ConcurrentHashMap<String, Any>()
                7 -> Handler(Looper.getMainLooper())
                else -> ArrayList<Any?>()
            }
        }
    }

    override fun a(bundle: Bundle, name: String) {
        // A null target means no receiver has been registered yet, so the event is silently
        // dropped.
        val receiver = target as fc.a_2?
        if (receiver != null) {
            try {
                // The breadcrumb is the prefix followed by the event JSON, e.g.
                // $A$:{"name":"x","parameters":{}} for an empty bundle named x.
                receiver.a("\$A\$:" + serializeEvent(bundle, name))
            } catch (e: JSONException) {
                // A serialization failure only logs a warning, and the event is lost.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun e(receiver: fc.a_2) {
        // This overwrites whatever the constructor stored, so only a and e keep working
        // afterwards.
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Reading the response code at the end forces the request to complete. The status itself is
     * ignored, so an error status doesn't throw here.
     */
    @Throws(IOException::class)
    fun postCompressed(jsonBody: String) {
        var connection: HttpURLConnection? = null
        var gzipStream: GZIPOutputStream? = null
        var dataStream: DataOutputStream? = null
        // Records the success-path close so that finally doesn't close the data stream a second
        // time.
        var dataClosed = false
        try {
            connection = (target as URL).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Encoding", "gzip")
            connection.setRequestProperty(
                "Content-Type",
                "application/json"
            )
            connection.doInput = true
            // Android's connection takes a POST body as it is; the JVM's wants doOutput set first.
            connection.doOutput = true
            gzipStream = GZIPOutputStream(connection.outputStream)
            dataStream = DataOutputStream(gzipStream)
            dataStream.write(jsonBody.toByteArray(z1_2.a))
            // Closing the data stream closes the gzip stream beneath it, which writes the gzip
            // trailer before the response is read.
            dataStream.close()
            dataClosed = true
            connection.responseCode
        } finally {
            if (dataStream != null && !dataClosed) {
                dataStream.close()
            }
            // The gzip stream is only still open if writing failed. Closing an already closed one
            // does nothing.
            gzipStream?.close()
            if (connection != null) {
                try {
                    connection.inputStream?.close()
                } catch (e: IOException) {
                    // An error status has no input stream; disconnect still runs.
                }
                connection.disconnect()
            }
        }
    }

    fun add(element: Any?) {
        (target as ArrayList<Any?>).add(element)
    }

    /**
     * Checks are tried in order (array, collection, iterable, iterator), so collections go through
     * addAll rather than element by element. A null container adds nothing.
     */
    fun addSpread(container: Any?) {
        if (container == null) return
        if (container is Array<*>) {
            if (container.size > 0) {
                val list = target as ArrayList<Any?>
                // Grows the list once for the whole array, e.g. size 3 plus 4 elements reserves 7.
                list.ensureCapacity(list.size + container.size)
                Collections.addAll(target as ArrayList<Any?>, *container)
            }
        } else if (container is Collection<*>) {
            (target as ArrayList<Any?>).addAll(container)
        } else if (container is Iterable<*>) {
            for (element in container) {
                (target as ArrayList<Any?>).add(element)
            }
        } else {
            if (container !is Iterator<*>) {
                // Any other non-null type, such as a map or a string, is rejected here.
                throw UnsupportedOperationException("Don't know how to spread " + container.javaClass.toString())
            }
            while (container.hasNext()) {
                (target as ArrayList<Any?>).add(container.next())
            }
        }
    }

    fun get(key: String): Any? {
        // Needs the map from constructor type 6. A missing key gives null.
        return (target as Map<String, Any?>)[key]
    }

    fun setNotification(runnable: Runnable, delay: Long) {
        (target as Handler).postAtTime(runnable, SystemClock.uptimeMillis() + delay)
    }

    fun size(): Int {
        return (target as ArrayList<Any?>).size
    }

    fun toArray(array: Array<Any?>): Array<Any?> {
        // Follows List.toArray: if the given array is large enough it is filled, otherwise a new
        // array of its type is returned.
        return (target as ArrayList<Any?>).toArray(array)
    }

    override fun transcode(resource: Resource<Bitmap>?, options: Options): Resource<BitmapDrawable>? {
        val resources = target as Resources
        // A null resource gives null. Otherwise the bitmap is wrapped, and the drawable is created
        // only when it is requested.
        return if (resource == null) null else LazyBitmapDrawableResource.obtain(resources, resource)
    }

    /**
     * Returns the first href starting with the site's address as given (host) whose cleaned title
     * contains the query, else "". The search itself is limited to the site's bare host name.
     */
    fun findSearchResultLink(title: String, what: String, year: String, host: String): String {
        val url = if (host.startsWith("http"))
            try {
                URL(host).host
            } catch (e: Exception) {
                ""
            }
        else host

        val yearText = if (year.isEmpty()) "" else " $year"
        // the prefix is always empty here
        val klssuStr = ""
        val klssuMatch =
            if (klssuStr.isEmpty()) "" else "$klssuStr "

        val headers = hashMapOf(
            "accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9",
            "referer" to "https://www.bing.com/",
            "cookie" to "SL_GWPT_Show_Hide_tmp=1; SL_wptGlobTipTmp=1",
        )

        // For host example.org, title Up and year 2009, the text before fixQuery is
        // "site:example.org Up 2009", with the double space left by the empty prefix.
        val searchUrl = "https://www.bing.com/search/?q=%s".format(
            String.format("site:%s %s%s%s", url, klssuMatch, title, yearText).fixQuery()
        )

        // Only links with both h and href attributes inside ol#b_results are checked, in page
        // order.
        val iterator = Parser.parse((target as PageFetcher).fetch(searchUrl, headers), "")
            .select("ol#b_results").select("a[h][href]").iterator()
        while (iterator.hasNext()) {
            try {
                val element = iterator.next() as Element
                val href = element.attr("href")
                val resultTitle = element.html()
                // Tags are stripped from the link's inner HTML first, so markup around the matched
                // words doesn't stop contains from matching.
                val cleTitle = resultTitle.replace("<[^>]*>".toRegex(), "").fixTextComplete("")
                    .lowercase(Locale.getDefault())
                val queryMatch =
                    "$klssuMatch$title$what$yearText".fixTextComplete("").lowercase(Locale.getDefault())
                val queryMatch2 =
                    "$klssuMatch$title$yearText".fixTextComplete("").lowercase(Locale.getDefault())
                // The query that includes what is tried before the one without it. Both also need
                // href to start with host exactly as passed, scheme included or not.
                if (cleTitle.contains(queryMatch) && href.startsWith(host)) {
                    return href
                }
                if (cleTitle.contains(queryMatch2) && href.startsWith(host)) {
                    return href
                }
            }
            catch (e: Throwable) {}
        }
        // Reached when no link matches, or when every candidate threw, since errors are swallowed
        // per element.
        return ""
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
