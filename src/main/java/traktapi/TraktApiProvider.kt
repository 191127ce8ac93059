/*
 * Wraps the Retrofit TraktService used to call Trakt; the service is either given directly or
 * built by the secondary constructor from retrofitBuilder. The builder derives a new OkHttpClient
 * from the given one and adds an interceptor that puts the version and client-id headers on every
 * request and reads profile.traktToken at request time.
 */
package traktapi

import app.catalog.UserProfile
import app.network.trakt.TraktService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Trakt's API for the app: the Retrofit service, and the user it speaks for.
 */
class TraktApiProvider(private val service: TraktService, val profile: UserProfile) {

    /**
     * Trakt's API at baseUrl, sending the app's client id with API version 2 and, once the user
     * has signed in, the user's token.
     */
    constructor(baseUrl: String, clientId: String, client: OkHttpClient, profile: UserProfile) : this(
        retrofitBuilder(baseUrl, clientId, client, profile).build().create(TraktService::class.java),
        profile
    )

    fun service(): TraktService = service

    companion object {
        /** The Retrofit of Trakt's API at baseUrl, as the constructor above builds it. */
        @JvmStatic
        fun retrofitBuilder(
            baseUrl: String,
            clientId: String,
            client: OkHttpClient,
            profile: UserProfile
        ): Retrofit.Builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client.newBuilder().addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("trakt-api-version", "2")
                    .header("trakt-api-key", clientId)
                // The token is read on each request, so signing in or out on the profile changes
                // later calls without rebuilding the service. With no token, no Authorization
                // header is sent.
                profile.traktToken?.let { request.header("Authorization", "Bearer $it") }
                chain.proceed(request.build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
    }
}
