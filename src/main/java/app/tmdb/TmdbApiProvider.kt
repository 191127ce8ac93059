/*
 * Builds one Retrofit on a copy of the given client, so the interceptor added here applies to
 * calls made through this Retrofit and not to other users of the client.
 */
package app.tmdb

import com.uwetrottmann.tmdb2.TmdbHelper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * TMDB's API v3 at baseUrl: one Retrofit for tmdb-java's services, sending the app's API key
 * with every request and reading TMDB's dates.
 */
class TmdbApiProvider(baseUrl: String, private val apiKey: String, client: OkHttpClient) {
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client.newBuilder().addInterceptor { chain ->
            val request = chain.request()
            // setQueryParameter replaces any api_key already on the URL instead of adding a second
            // one, and it keeps the other parameters as they are.
            chain.proceed(request.newBuilder().url(request.url.newBuilder().setQueryParameter("api_key", apiKey).build()).build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create(TmdbHelper.getGsonBuilder().create()))
        .build()

    fun retrofit(): Retrofit = retrofit

    fun client(): Retrofit = retrofit
}
