package com.domain.usecases

import com.domain.persistence.MVDatabase
import traktapi.TraktApiProvider

/**
 * The watch-history sync handed to the library's use cases: the library and Trakt's API.
 */
class UseCaseProvider(val database: MVDatabase, val trakt: TraktApiProvider)
