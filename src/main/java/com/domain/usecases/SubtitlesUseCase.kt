package com.domain.usecases

import android.content.SharedPreferences
import app.catalog.UserProfile
import app.network.SubtitleApi
import app.tmdb.TmdbApiProvider

/**
 * The subtitles of a title in the user's languages, through the subtitle service.
 */
class SubtitlesUseCase(
    val api: SubtitleApi,
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile,
    val preferences: SharedPreferences
)
