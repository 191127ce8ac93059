// Stands in for the file hosters the stream sites link to (served at <base>/host/<hoster>/<ref>):
// a hoster's page of a released movie or aired episode holds its playable URL as catalogue.json's
// hosters say: an mp4 file in a video tag, or in the player's script an m3u8 address that
// redirects to the playlist (MediaHandler); a hoster of kind "" holds none.
package localserver

class HosterHandler(private val catalogue: Catalogue) : Handler {
    override fun handle(request: Request): Reply? {
        val s = request.segments
        if (request.method != "GET" || s.size != 2) return null
        val kind = catalogue.hosters[s[0]] ?: return null
        val name = catalogue.playable(s[1]) ?: return null
        val media = "http://${request.header("host")}/media/"
        return html(name, when (kind) {
            "mp4" -> "<video src=\"$media${s[1]}.mp4\"></video>"
            "m3u8" -> "<script>player.setup({file: \"${media}play/${s[1]}.m3u8\"});</script>"
            else -> "<p>This file is no longer available.</p>"
        })
    }
}

/** The playable file behind a link to a hoster's page on this server: its name, size and address. */
internal class HostedFile(val hoster: String, val name: String, val size: Int, val url: String)

internal fun Catalogue.hostedFile(link: String, request: Request): HostedFile? {
    val (hoster, ref) = link.substringAfter("/host/", "").split('/').takeIf { it.size == 2 } ?: return null
    if (hosters[hoster].isNullOrEmpty()) return null
    val name = playable(ref) ?: return null
    return HostedFile(hoster, "$name.mp4", mediaSize(ref), "http://${request.header("host")}/media/$ref.mp4")
}
