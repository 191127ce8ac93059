/*
 * Both steps go through the Trakt service from TraktApiProvider. requestCode() sends the client
 * id, and poll() sends the device code with the client id and secret from ServerSettings. Only the
 * access token is stored, under UserProfile.TRAKT_TOKEN, which is also the key Account.trakt
 * checks to decide signed-in.
 */
package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import app.catalog.UserProfile
import cloud.talrolor.sstream.AppSettings
import cloud.talrolor.sstream.ServerSettings
import traktapi.TraktApiProvider

/**
 * The Trakt sign-in: Trakt's device flow; the token it grants is stored where UserProfile reads
 * it, so every later Trakt call speaks for the user.
 */
class TraktLoginViewModel(
    val trakt: TraktApiProvider,
    val preferences: SharedPreferences,
    val settings: AppSettings
) : DeviceLoginViewModel() {
    private val clientId get() = ServerSettings.apiKey(settings.context, ServerSettings.TRAKT_CLIENT_ID)

    override fun requestCode(): DeviceCode = trakt.service().deviceCode(mapOf("client_id" to clientId)).required().let {
        DeviceCode(it.string("user_code"), it.string("verification_url"), it["interval"].asLong, it["expires_in"].asLong, it)
    }

    override fun poll(code: DeviceCode): Boolean {
        // answer() is null while Trakt has no token yet, so the base loop keeps polling until the
        // deadline.
        val token = trakt.service().deviceToken(
            mapOf(
                "code" to code.answer.string("device_code"), "client_id" to clientId,
                "client_secret" to ServerSettings.apiKey(settings.context, ServerSettings.TRAKT_CLIENT_SECRET)
            )
        ).answer() ?: return false
        preferences.edit().putString(UserProfile.TRAKT_TOKEN, token.string("access_token")).commit()
        return true
    }
}
