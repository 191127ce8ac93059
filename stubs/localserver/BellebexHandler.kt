// Stands in for Real-Debrid's REST API (rest/1.0/, served at <base>/realdebrid/rest/1.0/):
// unrestrict/link gives the direct address of the playable file behind a link to a hoster's page
// on this server, and refuses any other link. Any token is taken (sign-in is not rebuilt).
package localserver

class BellebexHandler(private val catalogue: Catalogue) : Handler {
    override fun handle(request: Request): Reply? {
        if (request.method != "POST" || request.path != "unrestrict/link") return null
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
