package app.network

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The Real-Debrid REST API (rest/1.0/); the client the app builds it on signs the account in. */
interface BellebexApi {
    /** A hoster's link as a direct download link. */
    @FormUrlEncoded
    @POST("unrestrict/link")
    fun unrestrictLink(@Field("link") link: String): Call<UnrestrictedLink>
}

class UnrestrictedLink(val download: String?)
