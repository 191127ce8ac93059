/*
 * Holds either a TMDB API provider with a user profile, or a database with preferences. Each
 * public constructor sets one pair and leaves the other two null, so a reader may only use the
 * pair its constructor filled.
 */
package androidx.paging

import android.content.SharedPreferences
import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider
import com.domain.persistence.MVDatabase

/**
 * App code the shrinker moved here and merged: a person's details on TMDB for the credit screen
 * (built from the TMDB API and the user), and the library and settings the main activity reads
 * (built from the database and the preferences). Each constructor fills its own half.
 */
class w_2 private constructor(
    val apiProvider: TmdbApiProvider?,
    val profile: UserProfile?,
    val database: MVDatabase?,
    val preferences: SharedPreferences?
) {
    constructor(apiProvider: TmdbApiProvider, profile: UserProfile) :
        this(apiProvider, profile, null, null)

    constructor(database: MVDatabase, preferences: SharedPreferences) :
        this(null, null, database, preferences)
}
