/*
 * Scans a link's page for the first playable URL and checks it with a one-byte request before
 * sending a stream. All the work runs in resolve, on one client that every LinkResolver shares.
 */
package com.domain.usecases.stream.resolver

import com.domain.nativelib.NativeLib
import com.domain.persistence.entities.StreamEntity
import com.domain.usecases.StreamUrlResolver
import kotlinx.coroutines.channels.ProducerScope
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * A link resolver: fetches the link's page and finds the playable URL on it, an m3u8 playlist or
 * an mp4 file. A playlist is followed to where it leads (StreamUrlResolver.resolveM3u8); a file
 * must answer with a length. A page without either sends nothing.
 */
abstract class LinkResolver(nativeLib: NativeLib, name: String) : Resolver(nativeLib, name) {

    override suspend fun resolve(entity: StreamEntity, producer: ProducerScope<StreamEntity>) {
        val stream = resolved(entity, null)
        try {
            // A failed answer yields an empty page, which PLAYABLE cannot match, so nothing is
            // sent.
            val page = httpClient.newCall(Request.Builder().url(entity.originalUrl).build()).execute().use {
                if (it.isSuccessful) it.body!!.string() else ""
            }
            val media = PLAYABLE.find(page)?.value ?: return
            // Range bytes=0-0 asks for a single byte, which is enough to read the headers. A
            // return inside use still closes the response.
            httpClient.newCall(Request.Builder().url(media).header("Range", "bytes=0-0").build()).execute().use {
                if (!it.isSuccessful) return
                if (!StreamUrlResolver.resolveM3u8(it, stream)) {
                    // When the URL is not a playlist, the file counts only if it reports a
                    // positive length, and only then is its URL kept.
                    if (StreamUrlResolver.parseContentLength(it) <= 0) return
                    stream.resolvedUrl = media
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught, so a network failure at either request sends nothing.
            return
        }
        producer.send(stream)
    }

    companion object {
        val httpClient = OkHttpClient()

        /** An absolute URL of an m3u8 playlist or an mp4 file, as a page's markup or script holds it. */
        val PLAYABLE = Regex("""https?://[^\s"'<>]+?\.(m3u8|mp4)(\?[^\s"'<>]*)?(?=["'\s<>]|$)""")
    }
}
