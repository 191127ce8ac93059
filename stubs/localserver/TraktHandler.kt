// Stands in for Trakt's API (served at the local server's root, as api.trakt.tv serves it): the
// movie and show charts, trending lists and their items, recommendations, user stats and the
// signed-in user's sync lists, computed from catalogue.json. The user's history, collection,
// watchlist and ratings start from the file and change with each sync write. Any trakt-api-key is
// taken; calls that need the user answer 401 without a bearer token, and take any token.
package localserver

import java.time.Instant
import kotlin.math.max

/**
 * Keeps the user's history, collection, watchlist and ratings as mutable copies made once at
 * construction, so sync writes show up in later reads and stats on the same instance but never
 * reach catalogue.json. handle dispatches on method and path segments: POST goes only to the sync
 * writes, GET goes to the chart, list, recommendation, stats or sync readers, and anything
 * unmatched gives null. The readers shape items through media, episode and typed, and page or
 * optionalPage cut the result and add X-Pagination headers.
 */
class TraktHandler(private val catalogue: Catalogue) : Handler {
    private class Watch(val id: Long, val ref: String, val at: String)

    private val user = catalogue.user
    private val history = user.history.mapIndexed { index, (ref, at) -> Watch(index + 1L, ref, at) }.toMutableList()
    private val collection = user.collection.associate { (ref, at) -> ref to at }.toMutableMap()
    private val watchlist = user.watchlist.associate { (ref, at) -> ref to at }.toMutableMap()
    private val ratings = user.ratings.mapValues { (_, rating) -> rating to "${catalogue.today}T00:00:00.000Z" }.toMutableMap()
    private var nextWatchId = history.size + 1L
    private val periodCharts = listOf("watched", "collected")

    override fun handle(request: Request): Reply? {
        val s = request.segments
        val full = request.query["extended"].orEmpty().contains("full")
        if (request.method == "POST") return if (s[0] == "sync") write(request, s) else null
        if (request.method != "GET") return null
        return when {
            (s[0] == "movies" || s[0] == "shows") && s.size == (if (s.getOrNull(1) in periodCharts) 3 else 2) ->
                chart(request, s[0] == "shows", s[1], full)
            s[0] == "recommendations" && s.size == 2 && s[1] in listOf("movies", "shows") -> recommendations(request, s[1] == "shows", full)
            s[0] == "lists" && s.size == 2 && s[1] == "trending" -> page(request, catalogue.traktLists.sortedByDescending { it.likes }) {
                mapOf("like_count" to it.likes, "comment_count" to it.comments, "list" to list(it))
            }
            s[0] == "lists" && s.size in 3..4 && s[2] == "items" -> listItems(request, s, full)
            s[0] == "users" && s.size == 3 && s[2] == "stats" -> stats(request, s[1])
            s[0] == "sync" && s.size >= 2 -> read(request, s, full)
            else -> null
        }
    }

    /** trending, popular, anticipated, boxoffice, and watched or collected with any period (counts are all-time). */
    private fun chart(request: Request, shows: Boolean, name: String, full: Boolean): Reply? {
        val all = if (shows) catalogue.shows else catalogue.movies
        val out = all.filter { catalogue.released(it) }
        val key = if (shows) "show" else "movie"
        return when (name) {
            "trending" -> page(request, out.filter { it.watchers > 0 }.sortedByDescending { it.watchers }) {
                mapOf("watchers" to it.watchers, key to media(it, full))
            }
            "popular" -> page(request, out.sortedByDescending { it.rating * it.votes }) { media(it, full) }
            "anticipated" -> page(request, all.filter { anticipated(it) }.sortedByDescending { it.lists }) {
                mapOf("list_count" to it.lists, key to media(it, full))
            }
            "boxoffice" -> if (shows) null else page(request, all.filter { it.weekend > 0 }.sortedByDescending { it.weekend }) {
                mapOf("revenue" to it.weekend, "movie" to media(it, full))
            }
            "watched", "collected" -> page(request, out.sortedByDescending { if (name == "watched") it.plays else it.collectors }) {
                val counts = mapOf("watcher_count" to it.viewers, "play_count" to it.plays, "collected_count" to it.collectors)
                counts + (if (shows) mapOf("collector_count" to it.collectors) else emptyMap()) + (key to media(it, full))
            }
            else -> null
        }
    }

    private fun anticipated(entry: Entry) = if (entry.isShow) {
        !entry.ended && catalogue.episodes(entry).any { !catalogue.aired(it) }
    } else {
        !catalogue.released(entry)
    }

    /** Released titles the user has not watched, those of the genres the user's lists hold most first. */
    private fun recommendations(request: Request, shows: Boolean, full: Boolean): Reply {
        unauthorized(request)?.let { return it }
        val watched = history.mapNotNull { entryOf(it.ref)?.ref }.toSet()
        val collected = collection.keys.mapNotNull { entryOf(it)?.ref }.toSet()
        val liked = (history.map { it.ref } + collection.keys + watchlist.keys + ratings.keys)
            .mapNotNull { entryOf(it) }.flatMap { it.genres }.groupingBy { it }.eachCount()
        val candidates = (if (shows) catalogue.shows else catalogue.movies).filter {
            catalogue.released(it) && it.ref !in watched &&
                !(request.query["ignore_collected"] == "true" && it.ref in collected) &&
                !(request.query["ignore_watchlisted"] == "true" && it.ref in watchlist)
        }
        val ranked = candidates.sortedWith(compareByDescending<Entry> { it.genres.sumOf { g -> liked[g] ?: 0 } }.thenByDescending { it.rating })
        return page(request, ranked) { media(it, full) }
    }

    private fun listItems(request: Request, s: List<String>, full: Boolean): Reply? {
        val list = catalogue.traktLists.find { "${it.trakt}" == s[1] || it.slug == s[1] } ?: return null
        val types = s.getOrNull(3)?.split(',')?.map { if (it == "people") "person" else it.removeSuffix("s") }
        val items = list.items.mapIndexedNotNull { index, ref -> typed(ref, full)?.let { index to it } }
            .filter { (_, item) -> types == null || item["type"] in types }
        return optionalPage(request, items) { (index, item) ->
            mapOf("rank" to index + 1, "id" to list.trakt * 1000L + index + 1, "listed_at" to list.created_at, "notes" to null) + item
        }
    }

    private fun list(list: TraktList) = linkedMapOf(
        "name" to list.name, "description" to list.description, "privacy" to "public", "type" to "personal",
        "display_numbers" to false, "allow_comments" to true, "sort_by" to "rank", "sort_how" to "asc",
        "created_at" to list.created_at, "updated_at" to list.created_at, "item_count" to list.items.size,
        "comment_count" to list.comments, "likes" to list.likes, "ids" to mapOf("trakt" to list.trakt, "slug" to list.slug),
        "user" to mapOf(
            "username" to list.user, "private" to false, "name" to list.user, "vip" to false, "vip_ep" to false,
            "ids" to mapOf("slug" to list.user)
        )
    )

    /** The catalogue's user by name is public; "me" is the signed-in user. */
    private fun stats(request: Request, id: String): Reply? {
        if (id == "me") unauthorized(request)?.let { return it } else if (id != user.username) return null
        val movies = history.filter { it.ref.startsWith("m") }
        val episodes = history.mapNotNull { catalogue.find(it.ref) as? Episode }
        val collectedEpisodes = collection.keys.mapNotNull { catalogue.find(it) as? Episode }
        fun rated(kind: String) = ratings.keys.count { kindOf(it) == kind }
        // Every comment count here is fixed at 0, while Trakt counts the user's actual comments.
        return Reply(
            200, mapOf(
                "movies" to mapOf(
                    "plays" to movies.size, "watched" to movies.map { it.ref }.distinct().size,
                    "minutes" to movies.sumOf { (catalogue.find(it.ref) as? Entry)?.runtime ?: 0 },
                    "collected" to collection.keys.count { kindOf(it) == "movies" }, "ratings" to rated("movies"), "comments" to 0
                ),
                "shows" to mapOf(
                    "watched" to episodes.map { it.show }.distinct().size, "collected" to collectedEpisodes.map { it.show }.distinct().size,
                    "ratings" to rated("shows"), "comments" to 0
                ),
                "seasons" to mapOf("ratings" to 0, "comments" to 0),
                "episodes" to mapOf(
                    "plays" to episodes.size, "watched" to episodes.map { it.ref }.distinct().size,
                    "minutes" to episodes.sumOf { it.show.runtime }, "collected" to collectedEpisodes.size,
                    "ratings" to rated("episodes"), "comments" to 0
                ),
                "network" to mapOf("friends" to user.friends, "followers" to user.followers, "following" to user.following),
                "ratings" to mapOf(
                    "total" to ratings.size,
                    "distribution" to (1..10).associate { "$it" to ratings.values.count { (rating, _) -> rating == it } })
            )
        )
    }

    /** sync/watched, collection, watchlist, history and ratings, each optionally by type (movies, shows, episodes). */
    private fun read(request: Request, s: List<String>, full: Boolean): Reply? {
        unauthorized(request)?.let { return it }
        val type = s.getOrNull(2)
        return when (s[1]) {
            "watched", "collection" -> {
                val times = if (s[1] == "watched") history.map { it.ref to it.at } else collection.toList()
                val timeKey = if (s[1] == "watched") "last_watched_at" else "collected_at"
                when (type) {
                    "movies" -> Reply(200, times.filter { kindOf(it.first) == "movies" }.groupBy { it.first }.map { (ref, list) ->
                        val last = list.maxOf { it.second }
                        val counts = if (s[1] == "watched") mapOf("plays" to list.size, timeKey to last) else mapOf(timeKey to last)
                        counts + mapOf("last_updated_at" to last, "movie" to media(catalogue.find(ref) as Entry, full))
                    })
                    "shows" -> Reply(200, byShow(times, s[1] == "watched", full))
                    else -> null
                }
            }
            "watchlist" -> optionalPage(request, watchlist.toList().filter { type == null || kindOf(it.first) == type }) { (ref, at) ->
                mapOf("rank" to watchlist.keys.indexOf(ref) + 1, "id" to watchlist.keys.indexOf(ref) + 1L, "listed_at" to at, "notes" to null) +
                    typed(ref, full).orEmpty()
            }
            "history" -> page(request, history.filter { type == null || kindOf(it.ref) == type || type == "shows" && kindOf(it.ref) == "episodes" }
                .sortedByDescending { it.at }) {
                mapOf("id" to it.id, "watched_at" to it.at, "action" to "watch") + typed(it.ref, full).orEmpty()
            }
            "ratings" -> Reply(200, ratings.toList().filter { type == null || kindOf(it.first) == type }.map { (ref, rating) ->
                mapOf("rated_at" to rating.second, "rating" to rating.first) + typed(ref, full).orEmpty()
            })
            else -> null
        }
    }

    /** Watched or collected episodes grouped as Trakt sends them: per show, then season, then episode. */
    private fun byShow(times: List<Pair<String, String>>, watched: Boolean, full: Boolean) =
        times.mapNotNull { (ref, at) -> (catalogue.find(ref) as? Episode)?.let { it to at } }.groupBy { it.first.show }.map { (show, list) ->
            val last = list.maxOf { it.second }
            val head = if (watched) mapOf("plays" to list.size, "last_watched_at" to last, "last_updated_at" to last, "reset_at" to null)
            else mapOf("last_collected_at" to last, "last_updated_at" to last)
            head + mapOf("show" to media(show, full), "seasons" to list.groupBy { it.first.season }.toSortedMap().map { (season, inSeason) ->
                mapOf("number" to season, "episodes" to inSeason.groupBy { it.first.number }.toSortedMap().map { (number, plays) ->
                    if (watched) mapOf("number" to number, "plays" to plays.size, "last_watched_at" to plays.maxOf { it.second })
                    else mapOf("number" to number, "collected_at" to plays.maxOf { it.second })
                })
            })
        }

    /** POST sync/history, collection, watchlist or ratings, and each one's /remove, with Trakt's body and answer. */
    private fun write(request: Request, s: List<String>): Reply? {
        val remove = s.getOrNull(2) == "remove"
        if (s.size !in 2..3 || s.size == 3 && !remove || s[1] !in listOf("history", "collection", "watchlist", "ratings")) return null
        unauthorized(request)?.let { return it }
        val body = request.json()
        val now = Instant.now().toString()
        val done = linkedMapOf("movies" to 0, "shows" to 0, "seasons" to 0, "episodes" to 0)
        val existing = LinkedHashMap(done)
        val notFound = linkedMapOf<String, MutableList<Any?>>("movies" to mutableListOf(), "shows" to mutableListOf(), "seasons" to mutableListOf(), "episodes" to mutableListOf())
        // Only the movies, shows and episodes arrays of the body are read. Trakt's sync endpoints
        // also take a seasons array, which this stub ignores. Such items count as neither added
        // nor not_found, and seasons always report 0.
        for (key in listOf("movies", "shows", "episodes")) {
            for (item in body[key] as? List<*> ?: emptyList<Any>()) {
                @Suppress("UNCHECKED_CAST") val obj = item as? Map<String, Any?> ?: continue
                val refs = resolve(key, obj, expand = s[1] == "history" || s[1] == "collection")
                if (refs.isNullOrEmpty()) {
                    notFound.getValue(key) += obj
                    continue
                }
                for ((ref, source) in refs) {
                    val kind = kindOf(ref)
                    val changed = when {
                        s[1] == "history" && remove -> history.removeAll { it.ref == ref }
                        s[1] == "history" -> history.add(Watch(nextWatchId++, ref, source["watched_at"] as? String ?: now))
                        s[1] == "collection" && remove -> collection.remove(ref) != null
                        s[1] == "collection" -> collection.putIfAbsent(ref, source["collected_at"] as? String ?: now) == null
                        s[1] == "watchlist" && remove -> watchlist.remove(ref) != null
                        s[1] == "watchlist" -> watchlist.putIfAbsent(ref, now) == null
                        remove -> ratings.remove(ref) != null
                        else -> (source["rating"] as? Number)?.toInt()?.takeIf { it in 1..10 }?.let {
                            ratings[ref] = it to (source["rated_at"] as? String ?: now)
                        } != null
                    }
                    (if (changed) done else existing).merge(kind, 1, Int::plus)
                }
            }
        }
        if (s[1] == "history" && remove) {
            val ids = (body["ids"] as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toLong() }
            history.filter { it.id in ids }.forEach { done.merge(kindOf(it.ref), 1, Int::plus) }
            history.removeAll { it.id in ids }
        }
        return Reply(
            if (remove) 200 else 201,
            if (remove) mapOf("deleted" to done, "not_found" to notFound)
            else if (s[1] == "history" || s[1] == "ratings") mapOf("added" to done, "not_found" to notFound)
            else mapOf("added" to done, "existing" to existing, "not_found" to notFound)
        )
    }

    /**
     * The catalogue items one object of a sync body names, each with the object holding its time or
     * rating: a movie; an episode; a show, or the episodes its seasons list (a season without
     * episodes meaning its aired ones), or when expand (history, collection) all its aired episodes.
     */
    private fun resolve(key: String, obj: Map<String, Any?>, expand: Boolean): List<Pair<String, Map<String, Any?>>>? {
        val ids = obj["ids"] as? Map<*, *> ?: return null
        fun matches(own: Map<String, Any?>) = ids.any { (name, value) -> value != null && own[name] != null && same(value, own[name]) }
        return when (key) {
            "movies" -> catalogue.movies.find { matches(ids(it)) }?.let { listOf(it.ref to obj) }
            "episodes" -> catalogue.shows.asSequence().flatMap { catalogue.episodes(it) }.find { matches(ids(it)) }?.let { listOf(it.ref to obj) }
            else -> {
                val show = catalogue.shows.find { matches(ids(it)) } ?: return null
                val seasons = (obj["seasons"] as? List<*>)?.filterIsInstance<Map<String, Any?>>()
                when {
                    seasons != null -> seasons.flatMap { season ->
                        val number = (season["number"] as? Number)?.toInt()
                        val episodes = (season["episodes"] as? List<*>)?.filterIsInstance<Map<String, Any?>>()
                        episodes?.mapNotNull { episode ->
                            (catalogue.find("${show.ref}:$number:${(episode["number"] as? Number)?.toInt()}") as? Episode)?.let { it.ref to episode }
                        } ?: catalogue.episodes(show).filter { it.season == number && catalogue.aired(it) }.map { it.ref to season }
                    }
                    expand -> catalogue.episodes(show).filter { catalogue.aired(it) }.map { it.ref to obj }
                    else -> listOf(show.ref to obj)
                }
            }
        }
    }

    private fun same(a: Any?, b: Any?) = (if (a is Number) "${a.toLong()}" else "$a") == (if (b is Number) "${b.toLong()}" else "$b")

    private fun unauthorized(request: Request) = if (request.header("Authorization")?.startsWith("Bearer ") == true) null else Reply(401)

    /** movies, shows or episodes, as Trakt names the types in paths and answers. */
    private fun kindOf(ref: String) = if (ref.startsWith("m")) "movies" else if (':' in ref) "episodes" else "shows"

    private fun entryOf(ref: String) = when (val item = catalogue.find(ref)) {
        is Episode -> item.show
        else -> item as? Entry
    }

    private fun ids(entry: Entry): Map<String, Any?> = if (entry.isShow) {
        linkedMapOf("trakt" to entry.trakt, "slug" to entry.slug, "tvdb" to entry.tvdb, "imdb" to entry.imdb, "tmdb" to entry.tmdb)
    } else {
        linkedMapOf("trakt" to entry.trakt, "slug" to entry.slug, "imdb" to entry.imdb, "tmdb" to entry.tmdb)
    }

    private fun ids(episode: Episode): Map<String, Any?> =
        linkedMapOf("trakt" to episode.trakt, "tvdb" to episode.tvdb, "imdb" to null, "tmdb" to episode.tmdb)

    /** A movie or show as Trakt sends it: title, year and ids, and with extended=full the rest. */
    private fun media(entry: Entry, full: Boolean): Map<String, Any?> {
        val json = linkedMapOf<String, Any?>("title" to entry.title, "year" to entry.year, "ids" to ids(entry))
        if (!full) return json
        val genres = catalogue.genres.getValue(if (entry.isShow) "tv" else "movie")
        json += mapOf(
            "overview" to entry.overview, "runtime" to entry.runtime, "country" to entry.country, "trailer" to null,
            "homepage" to null, "status" to status(entry), "rating" to entry.rating, "votes" to entry.votes,
            "comment_count" to 0, "updated_at" to "${catalogue.today}T00:00:00.000Z", "language" to entry.language,
            "available_translations" to listOf(entry.language), "certification" to entry.certification,
            "genres" to entry.genres.mapNotNull { genres[it]?.lowercase()?.replace(Regex("[^a-z0-9]+"), "-") }
        )
        // Every show is given as airing at 21:00 America/New_York on the weekday of its first
        // date, where Trakt gives each show's own schedule.
        json += if (entry.isShow) mapOf(
            "first_aired" to "${entry.released}T01:00:00.000Z",
            "airs" to mapOf("day" to entry.date.dayOfWeek.name.lowercase().replaceFirstChar { it.uppercase() }, "time" to "21:00", "timezone" to "America/New_York"),
            "network" to catalogue.networks[entry.network]?.first,
            "aired_episodes" to catalogue.episodes(entry).count { catalogue.aired(it) }
        ) else mapOf("tagline" to "", "released" to entry.released)
        return json
    }

    private fun status(entry: Entry) = when {
        !entry.isShow -> if (catalogue.released(entry)) "released" else "post production"
        !catalogue.released(entry) -> "upcoming"
        entry.ended -> "ended"
        else -> "returning series"
    }

    private fun episode(episode: Episode, full: Boolean): Map<String, Any?> {
        val json = linkedMapOf<String, Any?>("season" to episode.season, "number" to episode.number, "title" to episode.title, "ids" to ids(episode))
        // An episode's rating and runtime are taken from its show, and its votes are a fortieth of
        // the show's. Trakt reports each episode's own rating and votes.
        if (full) json += mapOf(
            "number_abs" to episode.absolute, "overview" to episode.overview, "rating" to episode.show.rating,
            "votes" to episode.show.votes / 40, "comment_count" to 0, "first_aired" to "${episode.date}T01:00:00.000Z",
            "updated_at" to "${catalogue.today}T00:00:00.000Z", "available_translations" to listOf(episode.show.language),
            "runtime" to episode.show.runtime
        )
        return json
    }

    /** An item of a list, watchlist, history or ratings: its type and the movie, the show, or the episode and its show. */
    private fun typed(ref: String, full: Boolean): Map<String, Any?>? = when (val item = catalogue.find(ref)) {
        is Episode -> mapOf("type" to "episode", "episode" to episode(item, full), "show" to media(item.show, full))
        is Entry -> if (item.isShow) mapOf("type" to "show", "show" to media(item, full)) else mapOf("type" to "movie", "movie" to media(item, full))
        else -> null
    }

    /** One page (page from 1, limit 10 unless given) with Trakt's X-Pagination headers. */
    private fun <T> page(request: Request, items: List<T>, json: (T) -> Any?): Reply {
        val page = max(1, request.int("page", 1))
        val limit = max(1, request.int("limit", 10))
        val skip = ((page - 1).toLong() * limit).coerceAtMost(items.size.toLong()).toInt()
        return Reply(
            200, items.drop(skip).take(limit).map(json), mapOf(
                "X-Pagination-Page" to "$page", "X-Pagination-Limit" to "$limit",
                "X-Pagination-Page-Count" to "${(items.size + limit - 1) / limit}", "X-Pagination-Item-Count" to "${items.size}"
            )
        )
    }

    /** Endpoints where Trakt pages only when asked: everything unless page or limit is given. */
    private fun <T> optionalPage(request: Request, items: List<T>, json: (T) -> Any?) =
        if ("page" in request.query || "limit" in request.query) page(request, items, json) else Reply(200, items.map(json))
}
