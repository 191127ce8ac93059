package com.domain.usecases.local

import com.domain.persistence.MVDatabase
import com.domain.usecases.MetadataUseCase
import com.domain.usecases.UseCaseProvider
import traktapi.TraktApiProvider

/**
 * The streams the library keeps for a title, with its metadata, the media repository, the
 * watch-history sync and the user's Trakt account.
 */
class LocalStreamRepository(
    val database: MVDatabase,
    val metadataUseCase: MetadataUseCase,
    val mediaRepository: MediaRepository,
    val historySync: UseCaseProvider,
    val trakt: TraktApiProvider
)
