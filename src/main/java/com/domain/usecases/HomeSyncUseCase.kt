package com.domain.usecases

import com.domain.usecases.trakt.TraktSync

/**
 * The home screen's sync of the library with the user's Trakt account.
 */
class HomeSyncUseCase(val traktSync: TraktSync, val library: HomeSyncLibrary)
