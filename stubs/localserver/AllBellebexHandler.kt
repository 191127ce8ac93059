// Stands in for AllDebrid's API (v4/, served at <base>/alldebrid/v4/): link/unlock gives the
// direct address of the playable file behind a link to a hoster's page on this server, and an
// error for any other link. Any agent and key are taken (sign-in is not rebuilt).
package localserver

class AllBellebexHandler(private val catalogue: Catalogue) : Handler {
    override fun handle(request: Request): Reply? {
        if (request.method != "GET" || request.path != "link/unlock") return null
        val link = request.query["link"].orEmpty()
        val file = catalogue.hostedFile(link, request) ?: return Reply(
            200, mapOf("status" to "error", "error" to mapOf("code" to "LINK_DOWN", "message" to "The link is unavailable"))
        )
        return Reply(
            200, mapOf(
                "status" to "success",
                "data" to mapOf("link" to file.url, "host" to file.hoster, "filename" to file.name, "filesize" to file.size)
            )
        )
    }
}
