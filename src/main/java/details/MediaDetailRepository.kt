/*
 * Fetches TMDB data synchronously, building a fresh Retrofit service from apiProvider for every
 * call. Movie and show requests append credits, videos, recommendations, external ids and content
 * ratings, so a single response carries all of them. Seasons and episodes are fetched without
 * extras. Every response goes through body, which turns a missing body into an exception that
 * names the request and its HTTP code.
 */
package details

import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider
import com.uwetrottmann.tmdb2.entities.AppendToResponse
import com.uwetrottmann.tmdb2.entities.Movie
import com.uwetrottmann.tmdb2.entities.TvEpisode
import com.uwetrottmann.tmdb2.entities.TvSeason
import com.uwetrottmann.tmdb2.entities.TvShow
import com.uwetrottmann.tmdb2.enumerations.AppendToResponseItem.CONTENT_RATINGS
import com.uwetrottmann.tmdb2.enumerations.AppendToResponseItem.CREDITS
import com.uwetrottmann.tmdb2.enumerations.AppendToResponseItem.EXTERNAL_IDS
import com.uwetrottmann.tmdb2.enumerations.AppendToResponseItem.RECOMMENDATIONS
import com.uwetrottmann.tmdb2.enumerations.AppendToResponseItem.VIDEOS
import com.uwetrottmann.tmdb2.services.MoviesService
import com.uwetrottmann.tmdb2.services.TvEpisodesService
import com.uwetrottmann.tmdb2.services.TvSeasonsService
import com.uwetrottmann.tmdb2.services.TvService
import retrofit2.Call

/**
 * A movie's or show's details from TMDB, with their cast, videos, recommendations and ids, and a
 * show's seasons and episodes. Each call blocks; a failed one throws.
 */
class MediaDetailRepository(
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile
) {
    /**
     * Shared by movie and show, so both ask for the same extra sections in one request.
     */
    private val details = AppendToResponse(CREDITS, VIDEOS, RECOMMENDATIONS, EXTERNAL_IDS, CONTENT_RATINGS)

    private fun <T> service(type: Class<T>): T = apiProvider.retrofit().create(type)

    /**
     * Runs the call on the calling thread, so callers must stay off the main thread. A missing
     * body, as on an error status, makes checkNotNull throw IllegalStateException with a message
     * such as "movie 550: HTTP 404".
     */
    private fun <T> Call<T>.body(what: String): T = execute().let { checkNotNull(it.body()) { "$what: HTTP ${it.code()}" } }

    fun movie(id: Int): Movie = service(MoviesService::class.java).summary(id, null, details).body("movie $id")

    fun show(id: Int): TvShow = service(TvService::class.java).tv(id, null, details).body("show $id")

    fun season(showId: Int, season: Int): TvSeason =
        service(TvSeasonsService::class.java).season(showId, season, null).body("show $showId season $season")

    fun episode(showId: Int, season: Int, number: Int): TvEpisode =
        service(TvEpisodesService::class.java).episode(showId, season, number, null).body("show $showId episode ${season}x$number")
}
