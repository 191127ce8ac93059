package com.domain.usecases.local

import com.domain.persistence.MVDatabase
import traktapi.TraktApiProvider

/**
 * The playback progress in the library, with the media it names and the user's Trakt account.
 */
class PlaybackRepository(
    val database: MVDatabase,
    val mediaRepository: MediaRepository,
    val trakt: TraktApiProvider
)
