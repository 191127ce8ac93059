package sync

import com.domain.persistence.MVDatabase
import traktapi.TraktApiProvider

/**
 * Syncs the library's watch history with the user's Trakt account.
 */
class HistorySync(val database: MVDatabase, val trakt: TraktApiProvider)
