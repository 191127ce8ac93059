// Stands in for the catalogue behind the Trakt and TMDB APIs and the stream sites: the local
// server's data, read from catalogue.json beside this file (on the class path), with the lookups
// its handlers share.
package localserver

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

/** A movie or a show. Dates are yyyy-MM-dd; a show's released is its first air date. */
class Entry {
    var trakt = 0
    var tmdb = 0
    var imdb = ""
    var tvdb: Int? = null
    var slug = ""
    var title = ""
    var year = 0
    @SerializedName("released", alternate = ["first_aired"])
    var released = ""
    var runtime = 0
    var genres: List<Int> = emptyList()
    var language = "en"
    var country = "us"
    var certification: String? = null
    var adult = false
    var rating = 0.0
    var votes = 0
    var popularity = 0.0
    // Trakt's counts: watching now, distinct viewers, plays, collectors, lists holding it
    var watchers = 0
    var viewers = 0
    var plays = 0
    var collectors = 0
    var lists = 0
    var revenue = 0L
    var budget = 0L
    /** Last weekend's takings; movies above 0 make the box office. */
    var weekend = 0L
    var overview = ""
    /** Person id to character, and person id to jobs (", " between two). */
    var cast: Map<String, String> = emptyMap()
    var crew: Map<String, String> = emptyMap()
    /** Shows: the number of episodes of each season, from season 1. */
    var seasons: List<Int> = emptyList()
    var network: Int? = null
    var ended = false

    @Transient
    var isShow = false

    val ref get() = (if (isShow) "s" else "m") + trakt
    val date: LocalDate get() = LocalDate.parse(released)
}

/** An episode; seasons start 52 weeks apart and episodes a week apart from the show's first air date. */
class Episode(val show: Entry, val season: Int, val number: Int) {
    val ref get() = "${show.ref}:$season:$number"
    val date: LocalDate get() = show.date.plusWeeks(52L * (season - 1) + number - 1)
    val title get() = "Episode $number"
    val overview get() = "Season $season, episode $number of ${show.title}."
    val absolute get() = show.seasons.take(season - 1).sum() + number
    private val code get() = season * 100 + number
    val trakt get() = show.trakt * 1000 + code
    val tmdb get() = show.tmdb * 1000 + code
    val tvdb get() = show.tvdb!! * 1000 + code
}

class Person {
    var id = 0
    var name = ""
    var gender = 0
    var birthday: String? = null
    var place_of_birth: String? = null
    var department = "Acting"
    var imdb = ""
    var popularity = 0.0
    var biography = ""
}

/** items name catalogue entries: m<trakt> a movie, s<trakt> a show, s<trakt>:<season>:<number> an episode. */
class TraktList {
    var trakt = 0
    var slug = ""
    var name = ""
    var description = ""
    var user = ""
    var likes = 0
    var comments = 0
    var created_at = ""
    var items: List<String> = emptyList()
}

class TmdbList {
    var id = 0
    var name = ""
    var description = ""
    var created_by = ""
    var items: List<String> = emptyList()
}

/** The signed-in Trakt user at the start: [item, time] pairs, and item to rating. */
class User {
    var username = ""
    var name = ""
    var friends = 0
    var followers = 0
    var following = 0
    var history: List<List<String>> = emptyList()
    var collection: List<List<String>> = emptyList()
    var watchlist: List<List<String>> = emptyList()
    var ratings: Map<String, Int> = emptyMap()
}

/** The newest release of the app that the app-update server offers; size is its APK's size in bytes. */
class Release {
    var `package` = ""
    var versionCode = 0L
    var versionName = ""
    var notes = ""
    var size = 0
}

class Catalogue private constructor(data: Data) {
    private class Data {
        var today = ""
        var sites: List<String> = emptyList()
        var hosters: List<List<String>> = emptyList()
        var genres: Map<String, List<List<Any>>> = emptyMap()
        var networks: List<List<Any>> = emptyList()
        var people: List<Person> = emptyList()
        var movies: List<Entry> = emptyList()
        var shows: List<Entry> = emptyList()
        var traktLists: List<TraktList> = emptyList()
        var tmdbLists: List<TmdbList> = emptyList()
        var user = User()
        var release = Release()
    }

    /** The catalogue's date: what is released, airing or upcoming is counted from it. */
    val today: LocalDate = LocalDate.parse(data.today)
    val movies = data.movies
    val shows = data.shows.onEach { it.isShow = true }
    val people = data.people
    val traktLists = data.traktLists
    val tmdbLists = data.tmdbLists
    val user = data.user
    val release = data.release

    /** The device codes the sign-in stand-in (SignInHandler) has issued, by user code. */
    val deviceCodes = mutableMapOf<String, DeviceCode>()

    /** The stream sites' names, and each hoster's name to what its pages hold: "mp4", "m3u8" or "". */
    val sites = data.sites
    val hosters = data.hosters.associate { it[0] to it[1] }

    /** "movie" or "tv" to genre id to name. */
    val genres = data.genres.mapValues { (_, pairs) -> pairs.associate { (it[0] as Number).toInt() to it[1] as String } }

    /** Network id to name and country. */
    val networks = data.networks.associate { (it[0] as Number).toInt() to (it[1] as String to it[2] as String) }

    fun released(entry: Entry) = !entry.date.isAfter(today)

    fun aired(episode: Episode) = !episode.date.isAfter(today)

    fun episodes(show: Entry) = show.seasons.flatMapIndexed { index, count -> (1..count).map { Episode(show, index + 1, it) } }

    fun person(id: Int) = people.find { it.id == id }

    fun find(ref: String): Any? {
        val numbers = ref.substring(1).split(':').map { it.toIntOrNull() ?: return null }
        val entry = (if (ref.startsWith("s")) shows else movies).find { it.trakt == numbers[0] } ?: return null
        if (numbers.size == 1) return entry
        val (season, number) = numbers.drop(1).takeIf { it.size == 2 } ?: return null
        return Episode(entry, season, number).takeIf { season in 1..entry.seasons.size && number in 1..entry.seasons[season - 1] }
    }

    companion object {
        fun load(): Catalogue = Catalogue::class.java.getResourceAsStream("catalogue.json")!!.reader().use {
            Catalogue(LocalServer.gson.fromJson(it, Data::class.java))
        }
    }
}
