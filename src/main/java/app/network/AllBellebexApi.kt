/*
 * Declares a Retrofit call that turns a hoster's link into a direct one. UnlockedLink holds the
 * reply's status and, inside data, the link; both are nullable.
 */
package app.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/** The AllDebrid API (v4/); the client the app builds it on adds the agent and the account's key. */
interface AllBellebexApi {
    /** A hoster's link as a direct download link. */
    @GET("link/unlock")
    fun unlockLink(@Query("link") link: String): Call<UnlockedLink>
}

class UnlockedLink(val status: String?, val data: Data?) {
    class Data(val link: String?)
}
