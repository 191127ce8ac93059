package com.domain.usecases

import traktapi.TraktApiProvider

/**
 * The actions the detail screens take on a title on the user's Trakt account.
 */
class TraktActionsUseCase(val trakt: TraktApiProvider)
