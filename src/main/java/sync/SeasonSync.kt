package sync

import com.domain.persistence.MVDatabase
import traktapi.TraktApiProvider

/**
 * Syncs the library's seasons with the user's Trakt account.
 */
class SeasonSync(val database: MVDatabase, val trakt: TraktApiProvider)
