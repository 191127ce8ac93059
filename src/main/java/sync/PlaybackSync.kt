package sync

import com.domain.persistence.MVDatabase
import traktapi.TraktApiProvider

/**
 * Syncs the library's playback progress with the user's Trakt account.
 */
class PlaybackSync(val database: MVDatabase, val trakt: TraktApiProvider)
