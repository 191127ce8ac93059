// Stands in for TMDB's API v3 (api.themoviedb.org/3/, served at <base>/tmdb/3/): discover, genres,
// the movie and TV charts, lists, movie, show, season and episode details with their credits,
// videos, recommendations and content ratings, and people with their credits, computed from
// catalogue.json, 20 results a page. Any api_key is taken; the language asked for is ignored.
package localserver

class TmdbHandler(private val catalogue: Catalogue) : Handler {
    private val notFound = Reply(
        404, mapOf("success" to false, "status_code" to 34, "status_message" to "The resource you requested could not be found.")
    )

    override fun handle(request: Request): Reply? {
        if (request.method != "GET") return null
        val s = request.segments
        // A path it does not serve returns null, which goes out as a bare 404 with no body,
        // whereas TMDB answers an unknown path with the status_code 34 body that notFound holds.
        return when (s[0]) {
            "discover" -> if (s.size == 2 && s[1] in listOf("movie", "tv")) discover(request, s[1] == "tv") else null
            "genre" -> if (s.size == 3 && s[2] == "list") catalogue.genres[s[1]]?.let { genres ->
                Reply(200, mapOf("genres" to genres.map { (id, name) -> mapOf("id" to id, "name" to name) }))
            } else null
            "movie", "tv" -> media(request, s)
            "list" -> if (s.size == 2) catalogue.tmdbLists.find { "${it.id}" == s[1] }?.let { list(request, it) } ?: notFound else null
            "person" -> person(request, s)
            else -> null
        }
    }

    /**
     * Honours include_adult, with_genres and without_genres (a,b all of them; a|b any), with_networks,
     * with_original_language, year, primary_release_year, first_air_date_year, vote_average, vote_count,
     * with_runtime and release_date, primary_release_date, first_air_date (.gte, .lte), sort_by, page.
     */
    private fun discover(request: Request, tv: Boolean): Reply {
        val query = request.query
        var items = if (tv) catalogue.shows else catalogue.movies
        fun keep(name: String, test: (Entry, String) -> Boolean) {
            query[name]?.takeIf { it.isNotBlank() }?.let { value -> items = items.filter { test(it, value) } }
        }
        fun keepRange(name: String, value: (Entry) -> Double) {
            keep("$name.gte") { entry, limit -> limit.toDoubleOrNull()?.let { value(entry) >= it } ?: true }
            keep("$name.lte") { entry, limit -> limit.toDoubleOrNull()?.let { value(entry) <= it } ?: true }
        }
        if (query["include_adult"] != "true") items = items.filter { !it.adult }
        keep("with_genres") { entry, ids -> matches(ids, entry.genres) }
        keep("without_genres") { entry, ids -> ids.split(',', '|').none { it.trim().toIntOrNull() in entry.genres } }
        keep("with_networks") { entry, ids -> matches(ids, listOfNotNull(entry.network)) }
        keep("with_original_language") { entry, language -> entry.language == language }
        for (name in listOf("year", "primary_release_year", "first_air_date_year")) keep(name) { entry, year -> "${entry.year}" == year }
        keepRange("vote_average") { it.rating }
        keepRange("vote_count") { it.votes.toDouble() }
        keepRange("with_runtime") { it.runtime.toDouble() }
        for (name in listOf("release_date", "primary_release_date", "first_air_date")) {
            keep("$name.gte") { entry, date -> entry.released >= date }
            keep("$name.lte") { entry, date -> entry.released <= date }
        }
        return Reply(200, page(request, sorted(items, query["sort_by"] ?: "popularity.desc"), ::summary))
    }

    private fun matches(ids: String, own: List<Int>) =
        if ('|' in ids) ids.split('|').any { it.trim().toIntOrNull() in own } else ids.split(',').all { it.trim().toIntOrNull() in own }

    private fun sorted(items: List<Entry>, sortBy: String): List<Entry> {
        val key: (Entry) -> Comparable<*> = when (sortBy.substringBeforeLast('.')) {
            "release_date", "primary_release_date", "first_air_date" -> { entry -> entry.released }
            "revenue" -> { entry -> entry.revenue }
            "original_title", "title", "original_name", "name" -> { entry -> entry.title }
            "vote_average" -> { entry -> entry.rating }
            "vote_count" -> { entry -> entry.votes }
            else -> { entry -> entry.popularity }
        }
        val ascending = compareBy(key)
        return items.sortedWith(if (sortBy.endsWith(".asc")) ascending else ascending.reversed())
    }

    /** movie/ and tv/: the charts, or an id with its details, a part of them, or (tv) a season or episode. */
    private fun media(request: Request, s: List<String>): Reply? {
        val tv = s[0] == "tv"
        // Chart pages here carry no dates field, which TMDB's now_playing and upcoming results
        // include.
        val id = s.getOrNull(1)?.toIntOrNull()
            ?: return if (s.size == 2) chart(tv, s[1])?.let { Reply(200, page(request, it, ::summary)) } else null
        val entry = (if (tv) catalogue.shows else catalogue.movies).find { it.tmdb == id } ?: return notFound
        return when {
            s.size == 2 -> Reply(200, appended(details(entry), request) { part(entry, it) })
            s.size == 3 -> part(entry, s[2])?.let { Reply(200, it) }
            tv && s[2] == "season" -> {
                val season = s[3].toIntOrNull()?.takeIf { it in 1..entry.seasons.size } ?: return notFound
                val number = s.getOrNull(5)?.toIntOrNull()
                when {
                    s.size == 4 -> Reply(200, season(entry, season))
                    s.size == 6 && s[4] == "episode" ->
                        (catalogue.find("${entry.ref}:$season:$number") as? Episode)?.let { Reply(200, episodeDetails(it)) } ?: notFound
                    else -> null
                }
            }
            else -> null
        }
    }

    private fun chart(tv: Boolean, name: String): List<Entry>? {
        val today = catalogue.today
        val all = if (tv) catalogue.shows else catalogue.movies
        return when (if (name == "popular" || name == "top_rated") name else "${if (tv) "tv" else "movie"}/$name") {
            "popular" -> all.sortedByDescending { it.popularity }
            "top_rated" -> all.filter { it.votes > 0 }.sortedByDescending { it.rating }
            "movie/now_playing" -> all.filter { catalogue.released(it) && it.date.isAfter(today.minusWeeks(6)) }.sortedByDescending { it.popularity }
            "movie/upcoming" -> all.filter { !catalogue.released(it) }.sortedBy { it.date }
            "tv/airing_today" -> all.filter { show -> catalogue.episodes(show).any { it.date == today } }
            "tv/on_the_air" -> all.filter { show -> catalogue.episodes(show).any { !it.date.isBefore(today) && it.date.isBefore(today.plusWeeks(1)) } }
            else -> null
        }
    }

    /** What append_to_response (or a path of its own) asks for. */
    private fun part(entry: Entry, name: String): Any? = when (name) {
        "credits" -> mapOf("id" to entry.tmdb, "cast" to cast(entry), "crew" to crew(entry))
        "videos" -> mapOf("id" to entry.tmdb, "results" to listOf(linkedMapOf(
            "iso_639_1" to entry.language, "iso_3166_1" to entry.country.uppercase(), "name" to "${entry.title} Official Trailer",
            "key" to "trailer-${entry.slug}", "site" to "YouTube", "size" to 1080, "type" to "Trailer", "official" to true,
            "published_at" to "${entry.date.minusWeeks(8)}T16:00:00.000Z", "id" to "video-${entry.tmdb}"
        )))
        "recommendations" -> page(1, related(entry), ::summary)
        "external_ids" -> if (entry.isShow) mapOf("id" to entry.tmdb, "imdb_id" to entry.imdb, "tvdb_id" to entry.tvdb)
        else mapOf("id" to entry.tmdb, "imdb_id" to entry.imdb)
        "content_ratings" -> if (entry.isShow) mapOf("id" to entry.tmdb, "results" to listOfNotNull(entry.certification)
            .map { mapOf("iso_3166_1" to entry.country.uppercase(), "rating" to it) }) else null
        else -> null
    }

    /** Titles of the same kind sharing a genre, those sharing most first, then the most popular. */
    private fun related(entry: Entry) = (if (entry.isShow) catalogue.shows else catalogue.movies)
        .filter { it !== entry && it.genres.any(entry.genres::contains) }
        .sortedWith(compareByDescending<Entry> { it.genres.count(entry.genres::contains) }.thenByDescending { it.popularity })

    private fun appended(json: MutableMap<String, Any?>, request: Request, part: (String) -> Any?): MutableMap<String, Any?> {
        request.query["append_to_response"]?.split(',')?.forEach { name -> part(name.trim())?.let { json[name.trim()] = it } }
        return json
    }

    /** A movie or show as result lists carry it. */
    private fun summary(entry: Entry): MutableMap<String, Any?> = if (entry.isShow) linkedMapOf(
        "backdrop_path" to "/backdrop-${entry.slug}.jpg", "first_air_date" to entry.released, "genre_ids" to entry.genres,
        "id" to entry.tmdb, "name" to entry.title, "origin_country" to listOf(entry.country.uppercase()),
        "original_language" to entry.language, "original_name" to entry.title, "overview" to entry.overview,
        "popularity" to entry.popularity, "poster_path" to "/poster-${entry.slug}.jpg", "vote_average" to entry.rating,
        "vote_count" to entry.votes
    ) else linkedMapOf(
        "adult" to entry.adult, "backdrop_path" to "/backdrop-${entry.slug}.jpg", "genre_ids" to entry.genres, "id" to entry.tmdb,
        "original_language" to entry.language, "original_title" to entry.title, "overview" to entry.overview,
        "popularity" to entry.popularity, "poster_path" to "/poster-${entry.slug}.jpg", "release_date" to entry.released,
        "title" to entry.title, "video" to false, "vote_average" to entry.rating, "vote_count" to entry.votes
    )

    private fun details(entry: Entry): MutableMap<String, Any?> {
        val json = summary(entry)
        val names = catalogue.genres.getValue(if (entry.isShow) "tv" else "movie")
        json.remove("genre_ids")
        json["genres"] = entry.genres.map { mapOf("id" to it, "name" to names[it]) }
        // tagline and homepage are always empty strings here, whatever TMDB holds for the title.
        json["tagline"] = ""
        json["homepage"] = ""
        if (!entry.isShow) {
            // An unreleased movie is always Post Production here, while TMDB also reports Rumored,
            // Planned, In Production and Canceled.
            json += mapOf(
                "belongs_to_collection" to null, "budget" to entry.budget, "imdb_id" to entry.imdb, "revenue" to entry.revenue,
                "runtime" to entry.runtime, "status" to if (catalogue.released(entry)) "Released" else "Post Production"
            )
            return json
        }
        val episodes = catalogue.episodes(entry)
        val aired = episodes.filter { catalogue.aired(it) }
        json += mapOf(
            "created_by" to crew(entry).filter { it["job"] == "Creator" }
                .map { it.filterKeys { key -> key in listOf("id", "credit_id", "name", "gender", "profile_path") } },
            "episode_run_time" to listOf(entry.runtime), "in_production" to !entry.ended, "languages" to listOf(entry.language),
            "last_air_date" to aired.lastOrNull()?.date?.toString(), "last_episode_to_air" to aired.lastOrNull()?.let(::episode),
            "next_episode_to_air" to episodes.firstOrNull { !catalogue.aired(it) }?.let(::episode),
            "networks" to listOfNotNull(entry.network).map { id ->
                mapOf("id" to id, "name" to catalogue.networks[id]?.first, "logo_path" to "/logo-network-$id.png", "origin_country" to catalogue.networks[id]?.second?.uppercase())
            },
            "number_of_episodes" to episodes.size, "number_of_seasons" to entry.seasons.size,
            "seasons" to entry.seasons.indices.map { seasonSummary(entry, it + 1) },
            "status" to when {
                // Only three statuses are derived here; TMDB's shows can also be In Production,
                // Canceled or Pilot, and those never come.
                !catalogue.released(entry) -> "Planned"
                entry.ended -> "Ended"
                else -> "Returning Series"
            },
            "type" to when {
                // Only three types are derived here, from the genres; TMDB also has Miniseries,
                // News, Talk Show and Video.
                99 in entry.genres -> "Documentary"
                10764 in entry.genres -> "Reality"
                else -> "Scripted"
            }
        )
        return json
    }

    private fun seasonSummary(show: Entry, season: Int) = linkedMapOf(
        "air_date" to Episode(show, season, 1).date.toString(), "episode_count" to show.seasons[season - 1],
        "id" to show.tmdb * 100 + season, "name" to "Season $season", "overview" to "",
        "poster_path" to "/poster-${show.slug}-season-$season.jpg", "season_number" to season, "vote_average" to show.rating
    )

    private fun season(show: Entry, season: Int): Map<String, Any?> = mapOf("_id" to "season-${show.tmdb}-$season") +
        seasonSummary(show, season).filterKeys { it != "episode_count" } +
        ("episodes" to catalogue.episodes(show).filter { it.season == season }.map(::episodeDetails))

    /**
     * guest_stars is always empty, and crew is the show's whole crew rather than the episode's
     * own, as TMDB gives it.
     */
    private fun episodeDetails(episode: Episode) = episode(episode) + mapOf("crew" to crew(episode.show), "guest_stars" to emptyList<Any>())

    private fun episode(episode: Episode): Map<String, Any?> = linkedMapOf(
        "air_date" to episode.date.toString(), "episode_number" to episode.number,
        "episode_type" to if (episode.number == episode.show.seasons[episode.season - 1]) "finale" else "standard",
        "id" to episode.tmdb, "name" to episode.title, "overview" to episode.overview, "production_code" to "",
        "runtime" to episode.show.runtime, "season_number" to episode.season, "show_id" to episode.show.tmdb,
        "still_path" to "/still-${episode.show.slug}-${episode.season}-${episode.number}.jpg",
        "vote_average" to episode.show.rating, "vote_count" to episode.show.votes / 40
    )

    private fun member(person: Person) = linkedMapOf(
        "adult" to false, "gender" to person.gender, "id" to person.id, "known_for_department" to person.department,
        "name" to person.name, "original_name" to person.name, "popularity" to person.popularity,
        "profile_path" to "/profile-${person.id}.jpg"
    )

    private fun cast(entry: Entry) = entry.cast.entries.mapIndexedNotNull { index, (id, character) ->
        catalogue.person(id.toInt())?.let {
            member(it) + mapOf("cast_id" to index + 1, "character" to character, "credit_id" to creditId(entry, it, "cast"), "order" to index)
        }
    }

    private fun crew(entry: Entry) = jobs(entry).map { (person, job) ->
        member(person) + mapOf("credit_id" to creditId(entry, person, job), "department" to department(job), "job" to job)
    }

    private fun jobs(entry: Entry) = entry.crew.flatMap { (id, jobs) ->
        catalogue.person(id.toInt())?.let { person -> jobs.split(", ").map { person to it } }.orEmpty()
    }

    private fun department(job: String) = when (job) {
        "Director" -> "Directing"
        "Writer", "Creator" -> "Writing"
        else -> "Production"
    }

    private fun creditId(entry: Entry, person: Person, job: String) =
        "${if (entry.isShow) "tv" else "movie"}-${entry.tmdb}-${person.id}-${job.lowercase()}"

    /** person/{id} with append_to_response, or one of its parts: combined_credits, movie_credits, tv_credits, external_ids. */
    private fun person(request: Request, s: List<String>): Reply? {
        val person = s.getOrNull(1)?.toIntOrNull()?.let(catalogue::person) ?: return notFound
        val part = { name: String ->
            when (name) {
                "combined_credits" -> credits(person, catalogue.movies + catalogue.shows)
                "movie_credits" -> credits(person, catalogue.movies)
                "tv_credits" -> credits(person, catalogue.shows)
                "external_ids" -> mapOf("id" to person.id, "imdb_id" to person.imdb)
                else -> null
            }
        }
        if (s.size == 3) return part(s[2])?.let { Reply(200, it) }
        if (s.size != 2) return null
        // deathday, homepage and also_known_as are fixed as null or empty here, whatever TMDB
        // holds for the person.
        val json = linkedMapOf<String, Any?>(
            "adult" to false, "also_known_as" to emptyList<String>(), "biography" to person.biography,
            "birthday" to person.birthday, "deathday" to null, "gender" to person.gender, "homepage" to null,
            "id" to person.id, "imdb_id" to person.imdb, "known_for_department" to person.department,
            "name" to person.name, "place_of_birth" to person.place_of_birth, "popularity" to person.popularity,
            "profile_path" to "/profile-${person.id}.jpg"
        )
        return Reply(200, appended(json, request, part))
    }

    private fun credits(person: Person, entries: List<Entry>) = mapOf(
        "id" to person.id,
        "cast" to entries.filter { "${person.id}" in it.cast }.map { entry ->
            credit(entry) + mapOf("character" to entry.cast["${person.id}"], "credit_id" to creditId(entry, person, "cast")) +
                (if (entry.isShow) mapOf("episode_count" to catalogue.episodes(entry).count { catalogue.aired(it) }) else emptyMap())
        },
        "crew" to entries.flatMap { entry ->
            jobs(entry).filter { it.first === person }.map { (_, job) ->
                credit(entry) + mapOf("credit_id" to creditId(entry, person, job), "department" to department(job), "job" to job)
            }
        }
    )

    private fun credit(entry: Entry) = summary(entry) + ("media_type" to if (entry.isShow) "tv" else "movie")

    /** list/{id}: the list with its items (media_type set), 20 a page. */
    private fun list(request: Request, list: TmdbList): Reply {
        val items = list.items.mapNotNull { catalogue.find(it) as? Entry }
        // favorite_count, iso_639_1 and poster_path are fixed values here, where TMDB gives each
        // list its own.
        return Reply(200, linkedMapOf<String, Any?>(
            "created_by" to list.created_by, "description" to list.description, "favorite_count" to 0, "id" to list.id,
            "iso_639_1" to "en", "item_count" to items.size, "name" to list.name, "poster_path" to null
        ) + page(request, items, ::credit).let { it + ("items" to it["results"]) - "results" })
    }

    private fun <T> page(request: Request, items: List<T>, json: (T) -> Any?) = page(request.int("page", 1), items, json)

    private fun <T> page(page: Int, items: List<T>, json: (T) -> Any?): Map<String, Any?> {
        // A page below 1 or above 1000 is clamped here, whereas TMDB answers a page outside 1 to
        // 500 with an error instead of results.
        val number = page.coerceIn(1, 1000)
        return linkedMapOf(
            "page" to number, "results" to items.drop((number - 1) * 20).take(20).map(json),
            "total_pages" to (items.size + 19) / 20, "total_results" to items.size
        )
    }
}
