package com.domain.usecases

import com.domain.usecases.trakt.TraktCollection

/**
 * The user's Trakt collection.
 */
class TraktCollectionUseCase(val collection: TraktCollection)
