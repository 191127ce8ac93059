// Stands in for the web search through which the stream providers find a title's page (served at
// <base>/websearch/, where the setting stream_web_search points): search/?q= with site:<host> and
// words gives, in the search's result list markup, every stream site's page of each released
// movie or show with all the words in its title and year, when <host> is this server's.
package localserver

class WebSearchHandler(private val catalogue: Catalogue) : Handler {
    override fun handle(request: Request): Reply? {
        if (request.method != "GET" || request.path.trimEnd('/') != "search") return null
        val host = request.header("host").orEmpty()
        val words = request.query["q"].orEmpty().split(' ')
        val site = words.find { it.startsWith("site:") }?.removePrefix("site:")
        val found = if (site != null && site != host.substringBefore(':')) emptyList()
        else catalogue.search(words.filter { !it.startsWith("site:") }.joinToString(" "))
        val results = catalogue.sites.flatMap { name ->
            found.map { (ref, title) ->
                "<li class=\"b_algo\"><h2><a h=\"ID=SERP\" href=\"http://$host/site/$name/$ref\">${escape(title)} - $name</a></h2></li>"
            }
        }
        return html("Search", "<ol id=\"b_results\">${results.joinToString("")}</ol>")
    }
}
