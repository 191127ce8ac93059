package sync

import com.domain.persistence.MVDatabase
import traktapi.TraktApiProvider

/**
 * Syncs the library's episodes with the user's Trakt account.
 */
class EpisodeSync(val database: MVDatabase, val trakt: TraktApiProvider)
