package com.domain.usecases

import app.catalog.UserProfile
import app.network.SubtitleApi
import app.tmdb.TmdbApiProvider

/**
 * The subtitle files of a title, through the subtitle service.
 */
class SubtitleFilesUseCase(
    val api: SubtitleApi,
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile
)
