/*
 * Declares one form POST that expands a source link into direct links. DirectDownload holds the
 * reply's status and one Content per file, each with its nullable link.
 */
package app.network

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The Premiumize API (api/); the client the app builds it on adds the account's key. */
interface PremiumizeApi {
    /** The direct download links of a hoster's link, one per file. */
    @FormUrlEncoded
    @POST("transfer/directdl")
    fun directDownload(@Field("src") src: String): Call<DirectDownload>
}

class DirectDownload(val status: String?, val content: List<Content>?) {
    class Content(val link: String?)
}
