/*
 * Fetches a title's list of videos from TMDB with one blocking Retrofit call, using the TV service
 * for a show and the movie service otherwise.
 */
package com.domain.usecases

import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider
import com.uwetrottmann.tmdb2.entities.Videos
import com.uwetrottmann.tmdb2.services.MoviesService
import com.uwetrottmann.tmdb2.services.TvService

/**
 * What the videos screen and the detail screens load of a title through TMDB.
 */
class StreamCacheUseCase(
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile
) {
    /** A movie's or show's videos (trailers, clips); blocks, and a failed call throws. */
    fun videos(tmdbId: Int, show: Boolean): List<Videos.Video> {
        val retrofit = apiProvider.retrofit()
        // The null leaves the language out of the request.
        val call = if (show) retrofit.create(TvService::class.java).videos(tmdbId, null)
        else retrofit.create(MoviesService::class.java).videos(tmdbId, null)
        val response = call.execute()
        // A response with no body, such as an error, throws IllegalStateException naming the id
        // and the HTTP code; missing results give an empty list.
        return checkNotNull(response.body()) { "videos of $tmdbId: HTTP ${response.code()}" }.results.orEmpty()
    }
}
