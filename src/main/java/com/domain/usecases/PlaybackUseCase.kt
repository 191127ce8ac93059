package com.domain.usecases

import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.embeded.Ids
import com.domain.usecases.local.PlaybackRepository
import sync.PlaybackSync

/**
 * The playback progress, kept in step with Trakt.
 */
class PlaybackUseCase(
    val sync: PlaybackSync,
    val repository: PlaybackRepository,
    val database: MVDatabase
) {
    /** The saved position (ms) of a show's episode in the library, 0 when none; blocks. */
    fun episodePosition(showTmdbId: Int, season: Int, number: Int): Long =
        database.episodeDao().findByIdsAndNumber(Ids(tmdbid = showTmdbId), season, number)?.userAction?.position ?: 0
}
