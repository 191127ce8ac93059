// Stands in for Real-Debrid's REST API (rest/1.0/, served at <base>/realdebrid/rest/1.0/):
// unrestrict/link gives the direct address of the playable file behind a link to a hoster's page
// on this server, and refuses any other link (any token is taken there). The account's torrents
// and downloads need a token the sign-in stand-in granted: they start as one finished torrent and
// one download for each released movie of the catalogue, newest first; a magnet added becomes a
// torrent waiting for its files to be selected, which finishes it; a torrent can be deleted.
package localserver

class BellebexHandler(private val catalogue: Catalogue) : Handler {
    private class Torrent(val id: String, val hash: String, val name: String, val bytes: Long, val added: String) {
        var status = "waiting_files_selection"
        val files = listOf("$name.mkv" to bytes, "$name.srt" to 40_000L)
        var selected = emptySet<Int>()
    }

    private val torrents = mutableListOf<Torrent>()
    private val downloads = mutableListOf<Map<String, Any?>>()
    private var added = 0

    init {
        catalogue.movies.filter { catalogue.released(it) }.sortedBy { it.released }.forEach {
            val name = it.title.replace(' ', '.') + "." + it.year + ".1080p"
            val torrent = Torrent("T" + it.trakt, "%040x".format(it.trakt), name, it.runtime * 20_000_000L, it.released + "T20:00:00.000Z")
            torrent.status = "downloaded"
            torrent.selected = setOf(1)
            torrents.add(0, torrent)
            downloads.add(0, mapOf(
                "id" to "D" + it.trakt, "filename" to "$name.mkv", "mimeType" to "video/x-matroska", "filesize" to torrent.bytes,
                "link" to "realdebrid/d/D${it.trakt}", "host" to "real-debrid.com", "chunks" to 32,
                "download" to "realdebrid/dl/D${it.trakt}/$name.mkv", "generated" to torrent.added
            ))
        }
    }

    override fun handle(request: Request): Reply? {
        val s = request.segments
        if (request.method == "POST" && request.path == "unrestrict/link") return unrestrict(request)
        if (catalogue.deviceCodes.values.none { it.approved && request.header("authorization") == "Bearer " + it.token }) {
            return Reply(401, mapOf("error" to "bad_token", "error_code" to 8))
        }
        return when {
            request.method == "GET" && s == listOf("torrents") -> Reply(200, page(request, torrents).map { info(it, false) })
            request.method == "GET" && s == listOf("downloads") -> Reply(200, page(request, downloads))
            // Answers one hash only; Real-Debrid's endpoint also takes several hashes separated by
            // slashes and answers each of them.
            request.method == "GET" && s.size == 3 && s[1] == "instantAvailability" ->
                hashOf(s[2]).let { hash -> Reply(200, mapOf(hash to (torrents.find { it.hash == hash }?.let { mapOf("rd" to listOf(files(it))) } ?: emptyList<Any>()))) }
            request.method == "POST" && request.path == "torrents/addMagnet" -> addMagnet(request)
            s.size == 3 && s[0] == "torrents" -> {
                val torrent = torrents.find { it.id == s[2] } ?: return Reply(404, mapOf("error" to "unknown_ressource", "error_code" to 7))
                when {
                    request.method == "GET" && s[1] == "info" -> Reply(200, info(torrent, true))
                    request.method == "POST" && s[1] == "selectFiles" -> {
                        val ids = request.form()["files"].orEmpty()
                        torrent.selected = if (ids == "all") torrent.files.indices.map { it + 1 }.toSet() else ids.split(',').mapNotNull { it.trim().toIntOrNull() }.toSet()
                        torrent.status = "downloaded"
                        Reply(204)
                    }
                    request.method == "DELETE" && s[1] == "delete" -> Reply(204).also { torrents.remove(torrent) }
                    else -> null
                }
            }
            else -> null
        }
    }

    /** limit entries from offset, or else from (page - 1) * limit. */
    private fun <T> page(request: Request, all: List<T>): List<T> {
        val limit = request.int("limit", 100)
        val offset = request.query["offset"]?.toIntOrNull() ?: ((request.int("page", 1) - 1) * limit)
        val list = if (request.query["filter"] == "active") all.sortedBy { it is Torrent && it.status == "downloaded" } else all
        return list.drop(offset.coerceAtLeast(0)).take(limit)
    }

    private fun hashOf(magnet: String) = magnet.substringAfter("btih:").substringBefore('&').lowercase()

    private fun files(torrent: Torrent) = torrent.files.mapIndexed { i, (path, bytes) -> (i + 1).toString() to mapOf("filename" to path, "filesize" to bytes) }.toMap()

    private fun info(torrent: Torrent, withFiles: Boolean): Map<String, Any?> {
        val done = torrent.status == "downloaded"
        return mapOf(
            "id" to torrent.id, "filename" to torrent.name, "hash" to torrent.hash, "bytes" to torrent.bytes, "host" to "real-debrid.com",
            "split" to 2000, "progress" to if (done) 100 else 0, "status" to torrent.status, "added" to torrent.added,
            "links" to if (done) torrent.selected.map { "realdebrid/d/${torrent.id}/$it" } else emptyList()
        ) + if (withFiles) mapOf("files" to torrent.files.mapIndexed { i, (path, bytes) ->
            mapOf("id" to i + 1, "path" to "/$path", "bytes" to bytes, "selected" to if (i + 1 in torrent.selected) 1 else 0)
        }) else emptyMap()
    }

    private fun addMagnet(request: Request): Reply {
        val magnet = request.form()["magnet"].orEmpty()
        val fields = LocalServer.decodeQuery(magnet.substringAfter('?', ""))
        val hash = fields["xt"]?.removePrefix("urn:btih:")?.lowercase()
        if (!magnet.startsWith("magnet:?") || hash.isNullOrEmpty()) return Reply(400, mapOf("error" to "wrong_parameter", "error_code" to 2))
        val torrent = Torrent("M" + ++added, hash, fields["dn"] ?: hash, 1_500_000_000L, catalogue.today.toString() + "T00:00:00.000Z")
        torrents.add(0, torrent)
        return Reply(201, mapOf("id" to torrent.id, "uri" to "torrents/info/" + torrent.id))
    }

    private fun unrestrict(request: Request): Reply {
        val link = request.form()["link"].orEmpty()
        val file = catalogue.hostedFile(link, request) ?: return Reply(503, mapOf("error" to "unavailable_file", "error_code" to 24))
        return Reply(
            200, mapOf(
                "filename" to file.name, "mimeType" to "video/mp4", "filesize" to file.size, "link" to link,
                "host" to file.hoster, "download" to file.url, "streamable" to 1
            )
        )
    }
}
