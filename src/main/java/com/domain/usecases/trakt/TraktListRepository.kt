package com.domain.usecases.trakt

import traktapi.TraktApiProvider

/**
 * Trakt's public lists, through the app's Trakt API.
 */
class TraktListRepository(val api: TraktApiProvider)
