/*
 * Gives two untyped Retrofit calls, a GET with query parameters and a form-encoded POST. Each call
 * takes its address through @Url, and the reply is a raw Gson JsonObject from which the caller
 * picks its fields.
 */
package app.network

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The device-code sign-in the debrid account screens use: url is relative to
 * ServerSettings.DEVICE_AUTH (Real-Debrid's OAuth) or another service's absolute address. A
 * refused or pending answer has no body.
 */
interface DeviceAuthClient {
    @GET
    fun get(@Url url: String, @QueryMap query: Map<String, String>): Call<JsonObject>

    @FormUrlEncoded
    @POST
    fun post(@Url url: String, @FieldMap fields: Map<String, String>): Call<JsonObject>
}
