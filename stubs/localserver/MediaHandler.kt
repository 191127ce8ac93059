// Stands in for the hosters' media (served at <base>/media/): <ref>.mp4, a file of a released
// movie or aired episode, one byte for each second of its runtime, answering a byte range with
// its part and Content-Range; play/<ref>.m3u8, which redirects to <ref>/index.m3u8, a playlist of
// that file.
package localserver

class MediaHandler(private val catalogue: Catalogue) : Handler {
    override fun handle(request: Request): Reply? {
        val s = request.segments
        if (request.method != "GET") return null
        val base = "http://${request.header("host")}/media/"
        val ref = when {
            s.size == 1 -> s[0].removeSuffix(".mp4").takeIf { it != s[0] }
            s.size == 2 && s[0] == "play" -> s[1].removeSuffix(".m3u8").takeIf { it != s[1] }
            s.size == 2 && s[1] == "index.m3u8" -> s[0]
            else -> null
        }
        if (ref == null || catalogue.playable(ref) == null) return null
        val size = catalogue.mediaSize(ref)
        return when {
            s.size == 1 -> file(request, ref, size)
            s[0] == "play" -> Reply(302, null, mapOf("Location" to "$base$ref/index.m3u8"))
            else -> Reply(
                200, "#EXTM3U\n#EXT-X-TARGETDURATION:$size\n#EXTINF:$size,\n$base$ref.mp4\n#EXT-X-ENDLIST\n".toByteArray(),
                mapOf("Content-Type" to "application/vnd.apple.mpegurl")
            )
        }
    }

    private fun file(request: Request, ref: String, size: Int): Reply {
        val bytes = ByteArray(size) { ref[it % ref.length].code.toByte() }
        val range = request.header("Range")?.removePrefix("bytes=")?.split('-')
            ?: return Reply(200, bytes, mapOf("Content-Type" to "video/mp4"))
        val first = range[0].toInt()
        val last = minOf(range[1].toIntOrNull() ?: (size - 1), size - 1)
        return Reply(
            206, bytes.copyOfRange(first, last + 1),
            mapOf("Content-Type" to "video/mp4", "Content-Range" to "bytes $first-$last/$size")
        )
    }
}

/** A movie's or episode's file size: its runtime in seconds. */
internal fun Catalogue.mediaSize(ref: String): Int = when (val item = find(ref)) {
    is Episode -> item.show.runtime * 60
    else -> (item as Entry).runtime * 60
}
