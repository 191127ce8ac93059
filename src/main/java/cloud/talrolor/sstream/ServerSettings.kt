/*
 * Maps each server to its base URL and the app's API keys, all read fresh from the servers
 * preferences file on every call, so a written value applies to the next API built. An unset URL
 * falls back to a built-in address, and an unset key yields an empty string.
 */
package cloud.talrolor.sstream

import android.content.Context

/**
 * The base URL of each server the app talks to, one key each in the SharedPreferences file
 * "servers". A key that is not set falls back to the service's public address; the app-update
 * and analytics servers have none, so their fallbacks name a host that never resolves. The start
 * command and the tests write the address of the local stand-in server under every key before the
 * app starts, so no run leaves this machine. The same file holds the API keys the app sends to
 * TMDB and Trakt (unset: none).
 */
object ServerSettings {
    /**
     * The preferences file name every lookup opens.
     */
    const val FILE = "servers"
    const val TMDB = "tmdb_base_url"
    const val TRAKT = "trakt_base_url"
    const val REAL_DEBRID = "realdebrid_base_url"
    const val ALL_DEBRID = "alldebrid_base_url"
    const val PREMIUMIZE = "premiumize_base_url"
    const val SUBTITLES = "subtitles_base_url"
    const val APP_UPDATE = "app_update_base_url"
    const val DEVICE_AUTH = "device_auth_base_url"
    const val ANALYTICS = "analytics_base_url"
    /**
     * Values under this and the following keys are read through apiKey rather than baseUrl, so
     * they have no built-in fallback.
     */
    const val TMDB_API_KEY = "tmdb_api_key"
    const val TRAKT_CLIENT_ID = "trakt_client_id"
    const val TRAKT_CLIENT_SECRET = "trakt_client_secret"
    const val REAL_DEBRID_CLIENT_ID = "realdebrid_client_id"
    const val ALL_DEBRID_AGENT = "alldebrid_agent"
    const val PREMIUMIZE_CLIENT_ID = "premiumize_client_id"

    /**
     * Holds a fallback for each base-URL key only. The API-key constants have no entry here.
     */
    private val defaults = mapOf(
        TMDB to "https://api.themoviedb.org/3/",
        TRAKT to "https://api.trakt.tv/",
        REAL_DEBRID to "https://api.real-debrid.com/rest/1.0/",
        ALL_DEBRID to "https://api.alldebrid.com/v4/",
        PREMIUMIZE to "https://www.premiumize.me/api/",
        SUBTITLES to "https://api.opensubtitles.com/api/v1/",
        APP_UPDATE to "https://app-update.invalid/",
        DEVICE_AUTH to "https://api.real-debrid.com/oauth/v2/",
        ANALYTICS to "https://analytics.invalid/"
    )

    /**
     * The stored value wins, then the fallback. The TRAKT key with nothing stored gives its entry
     * in defaults, and a key in neither place gives an empty string, which Retrofit's baseUrl
     * rejects.
     */
    @JvmStatic
    fun baseUrl(context: Context, key: String): String =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null)
            ?: defaults[key].orEmpty()

    /**
     * Any key with nothing stored yields an empty string rather than null.
     */
    @JvmStatic
    fun apiKey(context: Context, key: String): String =
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null).orEmpty()
}
