// Stands in for the stream sites (served at <base>/site/<site>/, one for each of catalogue.json's
// sites): each answers its own search (search?q=, every word in the title and year) and has a
// page for every released movie (m<trakt>) and aired episode (s<trakt>/<season>/<number>) that
// links to the title's page on each hoster (HosterHandler); a show's page (s<trakt>) is where its
// episodes' pages hang.
package localserver

class SiteHandler(private val catalogue: Catalogue) : Handler {
    override fun handle(request: Request): Reply? {
        val s = request.segments
        if (request.method != "GET" || s[0] !in catalogue.sites || s.size < 2) return null
        val base = "http://${request.header("host")}/"
        if (s.size == 2 && s[1] == "search") {
            return html("Search", catalogue.search(request.query["q"].orEmpty()).joinToString("") { (ref, name) ->
                "<li><a href=\"${base}site/${s[0]}/$ref\">${escape(name)}</a></li>"
            })
        }
        val ref = s.drop(1).joinToString(":")
        val show = catalogue.find(ref) as? Entry
        if (show?.isShow == true && catalogue.released(show)) return html(show.title, "<h1>${escape(show.title)}</h1>")
        val name = catalogue.playable(ref) ?: return null
        return html(name, catalogue.hosters.keys.joinToString("") { "<a href=\"${base}host/$it/$ref\">$it</a>" })
    }
}

/** An HTML page. */
internal fun html(title: String, body: String) = Reply(
    200, "<!DOCTYPE html><html><head><title>${escape(title)}</title></head><body>$body</body></html>".toByteArray(),
    mapOf("Content-Type" to "text/html; charset=utf-8")
)

internal fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

private fun words(text: String) = text.lowercase().split(Regex("[^\\p{L}\\p{N}]+")).filter { it.isNotEmpty() }

/** The released movies and shows with every word of query in their title and year: ref to "Title (year)". */
internal fun Catalogue.search(query: String): List<Pair<String, String>> = (movies + shows)
    .filter { released(it) && words("${it.title} ${it.year}").containsAll(words(query)) }
    .map { it.ref to "${it.title} (${it.year})" }

/** The name of a released movie or aired episode, null for any other ref. */
internal fun Catalogue.playable(ref: String): String? = when (val item = find(ref)) {
    is Entry -> if (!item.isShow && released(item)) "${item.title} (${item.year})" else null
    is Episode -> if (aired(item)) "%s S%02dE%02d".format(item.show.title, item.season, item.number) else null
    else -> null
}
