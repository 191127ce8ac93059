// Stands in for Premiumize's API (api/, served at <base>/premiumize/api/): transfer/directdl
// gives the direct address of the playable file behind a link to a hoster's page on this server,
// and an error for any other link. Any key is taken (sign-in is not rebuilt).
package localserver

class PremiumizeHandler(private val catalogue: Catalogue) : Handler {
    override fun handle(request: Request): Reply? {
        if (request.method != "POST" || request.path != "transfer/directdl") return null
        val link = request.form()["src"].orEmpty()
        val file = catalogue.hostedFile(link, request) ?: return Reply(200, mapOf("status" to "error", "message" to "Link not supported"))
        return Reply(
            200, mapOf(
                "status" to "success", "location" to file.url, "filename" to file.name, "filesize" to file.size,
                "content" to listOf(mapOf("path" to file.name, "size" to file.size, "link" to file.url, "stream_link" to file.url))
            )
        )
    }
}
