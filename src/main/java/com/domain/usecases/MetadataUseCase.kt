package com.domain.usecases

import android.content.SharedPreferences
import app.catalog.UserProfile
import app.tmdb.TmdbApiProvider
import com.domain.persistence.MVDatabase
import metadata.MetadataSource
import traktapi.TraktApiProvider

/**
 * A show's seasons and episodes, from TMDB, Trakt and the metadata source, kept in the library.
 */
class MetadataUseCase(
    val apiProvider: TmdbApiProvider,
    val trakt: TraktApiProvider,
    val database: MVDatabase,
    val profile: UserProfile,
    val metadataSource: MetadataSource,
    val preferences: SharedPreferences
)
