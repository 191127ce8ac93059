// Stands in for the subtitle service (served at <base>/subtitles/): subtitles gives a released
// movie's (tmdb_id) or aired episode's (parent_tmdb_id, season_number, episode_number) subtitles in
// the asked languages that the catalogue's titles are in, one WebVTT file each; download gives a
// file's address, where the file holds the title's name and language.
package localserver

class SubtitleHandler(private val catalogue: Catalogue) : Handler {
    private val languages get() = (catalogue.movies + catalogue.shows).map { it.language }.distinct()

    override fun handle(request: Request): Reply? {
        val s = request.segments
        return when {
            request.method == "GET" && request.path == "subtitles" -> search(request)
            request.method == "POST" && request.path == "download" -> {
                val id = request.json()["file_id"] as? String ?: return Reply(400)
                file(id) ?: return Reply(404)
                Reply(200, mapOf("link" to "http://${request.header("host")}/subtitles/file/$id.vtt", "file_name" to "$id.vtt"))
            }
            request.method == "GET" && s.size == 2 && s[0] == "file" -> {
                val (name, language) = file(s[1].removeSuffix(".vtt")) ?: return null
                Reply(200, "WEBVTT\n\n00:00:01.000 --> 00:00:04.000\n$name [$language]\n".toByteArray(), mapOf("Content-Type" to "text/vtt"))
            }
            else -> null
        }
    }

    private fun search(request: Request): Reply {
        val ref = request.query["tmdb_id"]?.let { tmdb -> catalogue.movies.find { "${it.tmdb}" == tmdb }?.ref }
            ?: request.query["parent_tmdb_id"]?.let { tmdb ->
                catalogue.shows.find { "${it.tmdb}" == tmdb }?.let { "${it.ref}:${request.query["season_number"]}:${request.query["episode_number"]}" }
            }
        val name = ref?.let { catalogue.playable(it) } ?: return Reply(200, mapOf("data" to emptyList<Any>()))
        val asked = request.query["languages"].orEmpty().split(',')
        return Reply(200, mapOf("data" to languages.filter { it in asked }.map { language ->
            mapOf(
                "id" to "$ref.$language",
                "attributes" to mapOf(
                    "language" to language, "release" to name,
                    "files" to listOf(mapOf("file_id" to "$ref.$language", "file_name" to "$ref.$language.vtt"))
                )
            )
        }))
    }

    /** The title's name and the language of a file id (<ref>.<language>), null for none. */
    private fun file(id: String): Pair<String, String>? {
        val language = id.substringAfterLast('.', "").takeIf { it in languages } ?: return null
        return (catalogue.playable(id.substringBeforeLast('.')) ?: return null) to language
    }
}
