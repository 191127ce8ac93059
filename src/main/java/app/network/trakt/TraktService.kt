/*
 * Declares the Trakt HTTP endpoints as a Retrofit interface, for public charts, lists, user stats,
 * the signed-in user's recommendations and sync data, and device-code sign-in. Each method only
 * builds a Call, and nothing is sent until the caller runs execute or enqueue on it. Most
 * endpoints page their results: the page and limit arguments are sent as query parameters.
 * Relative paths are resolved against the Retrofit base URL. The device sign-in calls return raw
 * Gson JsonObject values instead of typed models.
 */
package app.network.trakt

import com.domain.network.api.trakt.services.model.AnticipatedMovie
import com.domain.network.api.trakt.services.model.AnticipatedShow
import com.domain.network.api.trakt.services.model.BoxOffice
import com.domain.network.api.trakt.services.model.FeatureListResult
import com.domain.network.api.trakt.services.model.ListItemResult
import com.domain.network.api.trakt.services.model.MostWatchedAndCollectedMovie
import com.domain.network.api.trakt.services.model.MostWatchedAndCollectedShow
import com.domain.network.api.trakt.services.model.SyncMovie
import com.domain.network.api.trakt.services.model.SyncShow
import com.domain.network.api.trakt.services.model.TraktMovie
import com.domain.network.api.trakt.services.model.TraktShow
import com.domain.network.api.trakt.services.model.TrendingMovie
import com.domain.network.api.trakt.services.model.TrendingShow
import com.domain.network.api.trakt.services.model.stats.UserStats
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TraktService {

    /**
     * For example, page 2 with limit 20 sends ?page=2&limit=20 on this path; every paged method
     * below builds its query the same way.
     */
    @GET("shows/watched/period")
    fun getMostWatchedShows(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<MostWatchedAndCollectedShow>>

    @GET("shows/collected/period")
    fun getMostCollectedShows(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<MostWatchedAndCollectedShow>>

    @GET("shows/anticipated")
    fun getAnticipatedShows(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<AnticipatedShow>>

    @GET("movies/watched/period")
    fun getMostWatchedMovies(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<MostWatchedAndCollectedMovie>>

    @GET("movies/collected/period")
    fun getMostCollectedMovies(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<MostWatchedAndCollectedMovie>>

    @GET("movies/anticipated")
    fun getAnticipatedMovies(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<AnticipatedMovie>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped here. The other relative paths keep that segment.
     */
    @GET("/users/{id}/stats")
    fun getUserStats(
        @Path("id") id: String,
    ): Call<UserStats>

    /**
     * This path also starts with a slash, so it is resolved from the host root like getUserStats.
     */
    @GET("/movies/boxoffice")
    fun getBoxOffice(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<BoxOffice>>

    @GET("lists/trending")
    fun getTrendingLists(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<FeatureListResult>

    /**
     * The segment movies,shows,episodes is sent literally. Only id is substituted, as the decimal
     * text of the Int.
     */
    @GET("lists/{id}/items/movies,shows,episodes")
    fun getListItems(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<ListItemResult>

    @GET("movies/trending")
    fun getTrendingMovies(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<TrendingMovie>>

    @GET("shows/trending")
    fun getTrendingShows(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<TrendingShow>>

    @GET("movies/popular")
    fun getPopularMovies(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<TraktMovie>>

    @GET("shows/popular")
    fun getPopularShows(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<TraktShow>>

    /**
     * The recommendations and the sync lists are the signed-in user's: they need the user's
     * token.
     */
    @GET("recommendations/movies")
    fun getRecommendedMovies(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<TraktMovie>>

    @GET("recommendations/shows")
    fun getRecommendedShows(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<List<TraktShow>>

    /**
     * list is watched or collection.
     */
    @GET("sync/{list}/movies")
    fun getSyncMovies(@Path("list") list: String): Call<List<SyncMovie>>

    /**
     * Retrofit URL-encodes list by default, so a value containing a slash cannot add path
     * segments.
     */
    @GET("sync/{list}/shows")
    fun getSyncShows(@Path("list") list: String): Call<List<SyncShow>>

    /**
     * This is neither paged nor parameterised, and it decodes into the same ListItemResult type as
     * getListItems.
     */
    @GET("sync/watchlist")
    fun getWatchlist(): Call<ListItemResult>

    /** The start of a device-code sign-in: the codes, where the user enters one, how often to ask. */
    @POST("oauth/device/code")
    fun deviceCode(@Body body: Map<String, String>): Call<JsonObject>

    /** The token once the user has entered the code; pending, the answer has no body. */
    @POST("oauth/device/token")
    fun deviceToken(@Body body: Map<String, String>): Call<JsonObject>
}
