package com.domain.usecases.trakt

import android.content.SharedPreferences
import app.catalog.UserProfile
import com.google.gson.Gson
import traktapi.TraktApiProvider

/**
 * Syncs the library with the user's Trakt account.
 */
class TraktSync(
    val traktApi: TraktApiProvider,
    val profile: UserProfile,
    val preferences: SharedPreferences,
    val gson: Gson
)
