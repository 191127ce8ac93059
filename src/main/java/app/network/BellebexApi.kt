/*
 * Declares the Retrofit calls for a debrid account: unrestricting a link, checking and adding
 * magnets, paging through torrents and downloads, and reading, selecting the files of and deleting
 * a single torrent. torrentInfo, selectFiles and deleteTorrent all address the torrent by the same
 * id path segment. Each method only builds a Call, which the caller must execute or enqueue before
 * anything is sent.
 */
package app.network

import app.torrent.DownloadT
import app.torrent.TorrentT
import com.domain.network.api.realdebrid.model.AddMagnetResponse
import com.domain.network.api.realdebrid.model.TorrentInfo
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The Real-Debrid REST API (rest/1.0/); the client the app builds it on signs the account in. */
interface BellebexApi {
    /** A hoster's link as a direct download link. */
    @FormUrlEncoded
    @POST("unrestrict/link")
    fun unrestrictLink(@Field("link") link: String): Call<UnrestrictedLink>

    /** Whether the service already holds the files of the magnet's torrent. */
    @GET("torrents/instantAvailability/{hash}")
    fun checkMagnet(@Path("hash") magnet: String): Call<Map<String, Any?>>

    /**
     * Adds the magnet to the account's torrents; the magnet and the host both go as form fields.
     */
    @FormUrlEncoded
    @POST("torrents/addMagnet")
    fun addMagnet(@Field("magnet") magnet: String, @Field("host") host: String): Call<AddMagnetResponse>

    /** One page of the account's torrents; offset counts from the first torrent. */
    @GET("torrents")
    fun getTorrents(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("offset") offset: Int,
        @Query("filter") filter: String
    ): Call<List<TorrentT>>

    /**
     * One page of the account's downloads; limit, page and offset are sent as in getTorrents.
     */
    @GET("downloads")
    fun getDownloads(@Query("limit") limit: Int, @Query("page") page: Int, @Query("offset") offset: Int): Call<List<DownloadT>>

    /** A torrent with its files. */
    @GET("torrents/info/{id}")
    fun torrentInfo(@Path("id") id: String): Call<TorrentInfo>

    /** Starts the torrent's download of the files named ("all", or their ids between commas). */
    @FormUrlEncoded
    @POST("torrents/selectFiles/{id}")
    fun selectFiles(@Path("id") id: String, @Field("files") files: String): Call<Unit>

    /**
     * Deletes the torrent with that id. The reply body is read as Unit, so only the response
     * status carries meaning.
     */
    @DELETE("torrents/delete/{id}")
    fun deleteTorrent(@Path("id") id: String): Call<Unit>
}

/**
 * download holds the direct link that unrestrictLink returns.
 */
class UnrestrictedLink(val download: String?)
