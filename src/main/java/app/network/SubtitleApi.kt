/*
 * Declares the search call and the download-link call of the subtitle service. Retrofit leaves out
 * a query parameter whose value is null, so a movie search sends only tmdb_id and languages, while
 * an episode search sends the show id, season and episode. The file_id values a search returns are
 * what download takes.
 */
package app.network

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The subtitle service's API (ServerSettings.SUBTITLES). */
interface SubtitleApi {
    /**
     * The subtitles of a movie (tmdb_id) or of an episode (its show's parent_tmdb_id, season and
     * episode number) in languages (codes, comma-separated).
     */
    @GET("subtitles")
    fun subtitles(
        @Query("tmdb_id") tmdbId: Long?,
        @Query("parent_tmdb_id") parentTmdbId: Long?,
        @Query("season_number") season: Int?,
        @Query("episode_number") episode: Int?,
        @Query("languages") languages: String,
    ): Call<Subtitles>

    /** The address a subtitle file is downloaded from. */
    @POST("download")
    fun download(@Body request: DownloadRequest): Call<Download>
}

class Subtitles(val data: List<Subtitle>?) {
    /**
     * The downloadable files of a subtitle sit under attributes.files, each with the file_id that
     * DownloadRequest sends.
     */
    class Subtitle(val id: String, val attributes: Attributes)

    class Attributes(val language: String?, val release: String?, val files: List<File>?)

    class File(val file_id: String, val file_name: String?)
}

class DownloadRequest(val file_id: String)

class Download(val link: String?, val file_name: String?)
