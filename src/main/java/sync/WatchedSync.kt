package sync

import com.domain.persistence.MVDatabase
import traktapi.TraktApiProvider

/**
 * Syncs the library's watched state with the user's Trakt account.
 */
class WatchedSync(val database: MVDatabase, val trakt: TraktApiProvider)
