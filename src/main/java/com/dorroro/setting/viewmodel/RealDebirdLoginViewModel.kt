/*
 * Implements the device flow in three requests against paths relative to the device-auth client.
 * requestCode() calls device/code with new_credentials. Each poll() asks device/credentials, which
 * has no answer until the code is entered, and then posts to token with the returned client id and
 * secret. The client id that is stored is the one the service issued, not the configured one.
 */
package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import app.network.BellebexApi
import app.network.DeviceAuthClient
import cloud.talrolor.sstream.AppSettings
import cloud.talrolor.sstream.ServerSettings

/**
 * The Real-Debrid sign-in: its OAuth device flow (the device-auth client's base). Once the code is
 * entered, the service hands this device its own client credentials, which are traded for the
 * token.
 */
class RealDebirdLoginViewModel(
    val api: BellebexApi,
    val deviceAuthClient: DeviceAuthClient,
    val preferences: SharedPreferences,
    val settings: AppSettings
) : DeviceLoginViewModel() {
    private val clientId get() = ServerSettings.apiKey(settings.context, ServerSettings.REAL_DEBRID_CLIENT_ID)

    override fun requestCode(): DeviceCode =
        deviceAuthClient.get("device/code", mapOf("client_id" to clientId, "new_credentials" to "yes")).required().let {
            DeviceCode(it.string("user_code"), it.string("verification_url"), it["interval"].asLong, it["expires_in"].asLong, it)
        }

    override fun poll(code: DeviceCode): Boolean {
        val device = code.answer.string("device_code")
        // A null body means the code has not been entered yet, so poll() returns false and the
        // base class waits one interval before asking again.
        val credentials = deviceAuthClient.get("device/credentials", mapOf("client_id" to clientId, "code" to device))
            .answer() ?: return false
        // required() turns a missing token answer into an IOException, which ends the flow in
        // error instead of polling again.
        val token = deviceAuthClient.post(
            "token", mapOf(
                "client_id" to credentials.string("client_id"), "client_secret" to credentials.string("client_secret"),
                "code" to device, "grant_type" to "http://oauth.net/grant_type/device/1.0"
            )
        ).required()
        preferences.edit().putString(ACCESS_TOKEN, token.string("access_token"))
            .putString(CLIENT_ID, credentials.string("client_id"))
            .putLong(EXPIRY, System.currentTimeMillis() + token["expires_in"].asLong * 1000).commit()
        return true
    }

    companion object {
        const val ACCESS_TOKEN = "realdebrid.access_token"
        const val CLIENT_ID = "realdebrid.clientid"
        const val EXPIRY = "realdebrid.access_token_expiry"
    }
}
