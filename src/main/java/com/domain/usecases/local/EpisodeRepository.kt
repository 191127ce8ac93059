/*
 * Keeps the database as a property; the Trakt provider argument is not stored.
 */
package com.domain.usecases.local

import com.domain.persistence.MVDatabase
import traktapi.TraktApiProvider

class EpisodeRepository(val database: MVDatabase, traktApiProvider: TraktApiProvider)
