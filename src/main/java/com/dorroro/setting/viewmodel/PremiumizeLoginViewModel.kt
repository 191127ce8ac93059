/*
 * Implements both DeviceLoginViewModel steps as posts to one token address. requestCode() asks for
 * a device_code, and poll() trades it using the device_code grant. The client id is read from
 * ServerSettings on every access.
 */
package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import app.network.BellebexApi
import app.network.DeviceAuthClient
import cloud.talrolor.sstream.AppSettings
import cloud.talrolor.sstream.ServerSettings
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The Premiumize sign-in: its OAuth device flow at the site's token address, beside the API
 * (ServerSettings.PREMIUMIZE); the token answer is stored whole.
 */
class PremiumizeLoginViewModel(
    val api: BellebexApi,
    val deviceAuthClient: DeviceAuthClient,
    val preferences: SharedPreferences,
    val settings: AppSettings
) : DeviceLoginViewModel() {
    /**
     * This resolves ../token against the API base URL, so a base whose path is /x/api/ gives
     * /x/token; a base that is not a valid HTTP URL makes toHttpUrl() throw.
     */
    private val tokenUrl
        get() = ServerSettings.baseUrl(settings.context, ServerSettings.PREMIUMIZE).toHttpUrl().resolve("../token").toString()
    private val clientId get() = ServerSettings.apiKey(settings.context, ServerSettings.PREMIUMIZE_CLIENT_ID)

    override fun requestCode(): DeviceCode =
        deviceAuthClient.post(tokenUrl, mapOf("client_id" to clientId, "response_type" to "device_code")).required().let {
            DeviceCode(it.string("user_code"), it.string("verification_uri"), it["interval"].asLong, it["expires_in"].asLong, it)
        }

    override fun poll(code: DeviceCode): Boolean {
        val token = deviceAuthClient.post(
            tokenUrl, mapOf("grant_type" to "device_code", "client_id" to clientId, "code" to code.answer.string("device_code"))
        ).answer() ?: return false
        // The whole token JSON is stored as a string. The expiry is now plus expires_in seconds in
        // epoch milliseconds, so 3600 gives a time one hour ahead.
        preferences.edit().putString(OAUTH_SETTINGS, token.toString()).putString(CLIENT_ID, clientId)
            .putLong(EXPIRY, System.currentTimeMillis() + token["expires_in"].asLong * 1000).commit()
        return true
    }

    companion object {
        const val OAUTH_SETTINGS = "premiumize-oauth-settings"
        const val CLIENT_ID = "premiumize.clientid"
        const val EXPIRY = "premiumize.access_token_expiry"
    }
}
