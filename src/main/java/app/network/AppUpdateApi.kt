/*
 * Declares one Retrofit call for the newest release. AppRelease carries its version code and name,
 * its notes and the APK's address.
 */
package app.network

import retrofit2.Call
import retrofit2.http.GET

/**
 * The app-update server's API (ServerSettings.APP_UPDATE).
 */
interface AppUpdateApi {
    /** The newest release the server offers, with the address of its APK. */
    @GET("latest")
    fun latest(): Call<AppRelease>
}

class AppRelease(val versionCode: Long, val versionName: String, val notes: String, val url: String)
