/*
 * Turns a title, year and optional episode into a stream of resolved StreamEntity values. Provider
 * links pass through DistinctStreamFlow, and up to bufferCapacity of them are resolved at once,
 * each inside its own channelFlow by a ResolveStreamProducer that gets this resolver. The
 * companion helpers read an OkHttp response to mark HLS playlists and to find the content length.
 */
package com.domain.usecases

import android.content.SharedPreferences
import com.domain.persistence.entities.StreamEntity
import com.domain.usecases.stream.provider.StreamProvider
import com.domain.usecases.stream.resolver.StreamResolver
import com.google.gson.Gson
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapMerge
import okhttp3.OkHttpClient
import okhttp3.Response
import app.catalog.UserProfile
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class StreamUrlResolver(
    val okHttpClient: OkHttpClient,
    val streamProvider: StreamProvider,
    val streamResolver: StreamResolver,
    val sharedPreferences: SharedPreferences,
    val mGson: Gson,
    val profile: UserProfile,
) {

    /**
     * Caps how many streams flatMapMerge resolves at the same time.
     */
    val bufferCapacity = DEFAULT_CONCURRENCY
    /**
     * A concurrent map, since merged producers run at once and each is handed this resolver.
     */
    val urlCheckCache = ConcurrentHashMap<String, Boolean>()

    /**
     * The streams of a movie (season 0) or of an episode, as they are resolved: every provider's
     * links to the title (only those of the provider named source, when given), each link once in
     * this search, each handed to the resolvers that take it.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun load(title: String, year: Int, season: Int = 0, number: Int = 0, source: String? = null): Flow<StreamEntity> {
        // Cleared at the start of each search, so results never carry over from an earlier load.
        urlCheckCache.clear()
        return DistinctStreamFlow(streamProvider.streams(title, year, season, number, source), this)
            .flatMapMerge(bufferCapacity) { channelFlow { ResolveStreamProducer(it, this@StreamUrlResolver)(this) } }
    }

    companion object {
        @JvmStatic
        fun resolveM3u8(response: Response, entity: StreamEntity): Boolean = runCatching {
            response.request?.url?.toString()?.let {
                if (it.lowercase(Locale.getDefault()).endsWith(".m3u8")) {
                    entity.resolvedUrl = it
                    return true
                }
            }
            return false
        }.getOrDefault(false)

        @JvmStatic
        fun parseContentLength(response: Response): Long {
            val headers = response.headers
            var contentLengthStr: String?
            contentLengthStr = headers["Content-Range"]
            if (contentLengthStr.isNullOrEmpty()) {
                contentLengthStr = headers["content-range"]
            }
            val body = response.body

            if (!contentLengthStr.isNullOrEmpty()) {
                // For "bytes 0-99/5000" parts[1] is "5000", so 5000 is returned; a non-numeric
                // total throws NumberFormatException, which is not caught here.
                val parts = contentLengthStr.split("/")
                if (parts.size > 1) {
                    val length = parts[1].toLong()
                    if (length > 0) return length
                    if (body != null) return body.contentLength()
                }
            } else {
                // Content-Length is read only when no Content-Range value is present.
                contentLengthStr = headers["Content-Length"]
                if (contentLengthStr.isNullOrEmpty()) {
                    contentLengthStr = headers["Content-Length"]
                }
                // The value is the length itself.
                if (!contentLengthStr.isNullOrEmpty()) {
                    val length = contentLengthStr.trim().toLong()
                    if (length > 0) return length
                    if (body != null) return body.contentLength()
                }
            }
            // Also reached when Content-Range holds no "/".
            return -1
        }
    }
}
