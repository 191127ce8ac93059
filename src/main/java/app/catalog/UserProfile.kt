/*
 * Reads the token anew on each access, so changes to the preferences show at once. A stored empty
 * token reads as null.
 */
package app.catalog

import android.content.SharedPreferences

/**
 * The signed-in user as the app's preferences hold it: the Trakt access token, null until the
 * user signs in to Trakt.
 */
class UserProfile(private val preferences: SharedPreferences) {
    val traktToken: String?
        get() = preferences.getString(TRAKT_TOKEN, null)?.takeIf { it.isNotEmpty() }

    companion object {
        const val TRAKT_TOKEN = "trakt.access_token"
    }
}
