/*
 * Implements DeviceLoginViewModel's two steps. requestCode fetches a PIN and keeps the whole
 * answer in the DeviceCode. poll sends that answer's check value with the PIN until the account is
 * activated, then stores the answer and its API key.
 */
package com.dorroro.setting.viewmodel

import android.content.SharedPreferences
import app.network.BellebexApi
import app.network.DeviceAuthClient
import cloud.talrolor.sstream.AppSettings
import cloud.talrolor.sstream.ServerSettings

/**
 * The AllDebrid sign-in: its PIN flow on the AllDebrid API (ServerSettings.ALL_DEBRID), asked
 * every 5 seconds; once the PIN is entered the answer holds the account's API key.
 */
class AllDebirdLoginViewModel(
    val api: BellebexApi,
    val deviceAuthClient: DeviceAuthClient,
    val preferences: SharedPreferences,
    val settings: AppSettings
) : DeviceLoginViewModel() {
    /**
     * Read through getters, so each request uses the server settings as they are at that moment.
     */
    private val base get() = ServerSettings.baseUrl(settings.context, ServerSettings.ALL_DEBRID)
    private val agent get() = ServerSettings.apiKey(settings.context, ServerSettings.ALL_DEBRID_AGENT)

    override fun requestCode(): DeviceCode =
        deviceAuthClient.get(base + "pin/get", mapOf("agent" to agent)).required().getAsJsonObject("data").let {
            // The whole answer object is carried in the DeviceCode so that poll can read its check
            // value.
            DeviceCode(it.string("pin"), it.string("user_url"), 5, it["expires_in"].asLong, it)
        }

    override fun poll(code: DeviceCode): Boolean {
        val data = deviceAuthClient.get(
            base + "pin/check", mapOf("agent" to agent, "check" to code.answer.string("check"), "pin" to code.userCode)
        ).required().getAsJsonObject("data")
        if (!data["activated"].asBoolean) return false
        // commit() writes synchronously, so the key is stored before poll reports success.
        preferences.edit().putString(OAUTH_SETTINGS, data.toString()).putString(API_KEY, data.string("apikey")).commit()
        return true
    }

    companion object {
        const val OAUTH_SETTINGS = "alldebrid-oauth-settings"
        const val API_KEY = "alldebrid.api-key"
    }
}
