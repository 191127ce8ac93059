/*
 * Reads the title from the navigation arguments once, at construction. init starts the stream
 * look-up and exposes the growing list, plus a searching flag that drops to false once the look-up
 * ends by completion or by error. playItem turns a chosen stream into a PlayItem carrying the
 * library's movie or episode, or a new entity built here when the library has none. quality gives
 * the label StreamFragment shows on each row.
 */
package com.dorroro.stream.ui.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.logDebug
import app.playback.PlayItem
import cloud.talrolor.sstream.AppSettings
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.EpisodeEntity
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.StreamEntity
import com.domain.persistence.entities.embeded.GeneralInfo
import com.domain.persistence.entities.embeded.Ids
import com.domain.usecases.StreamUrlResolver
import com.domain.usecases.stream.resolver.premium.PremiumResolverA
import com.domain.usecases.stream.resolver.premium.PremiumResolverB
import com.domain.usecases.stream.resolver.premium.PremiumResolverD
import com.dorroro.extension.ExtensionRepository
import com.dorroro.player.PlayerManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mylist.MyListItem

/**
 * The stream screen's state: the title of its navigation arguments (a movie, or an episode of the
 * show tmdb_id), its streams as they are found and resolved (by the provider named source alone
 * when that is given), and the item a chosen stream plays.
 */
class StreamViewModel(
    val database: MVDatabase,
    val extensionRepository: ExtensionRepository,
    val streamUrlResolver: StreamUrlResolver,
    val realBellebexResolver: PremiumResolverD,
    val premiumizeResolver: PremiumResolverB,
    val allBellebexResolver: PremiumResolverA,
    val playerManager: PlayerManager,
    val savedStateHandle: SavedStateHandle,
    val settings: AppSettings
) : ViewModel() {
    /**
     * Anything but the exact text episode, a missing kind included, is handled as a movie.
     */
    val isEpisode = savedStateHandle.get<String>(KIND) == EPISODE
    /**
     * Missing arguments fall back to 0 or empty text, so a look-up can run with an empty title and
     * year 0.
     */
    val tmdbId: Long = savedStateHandle[TMDB_ID] ?: 0L
    val title: String = savedStateHandle[TITLE] ?: ""
    val year: Int = savedStateHandle[YEAR] ?: 0
    val season: Int = savedStateHandle[SEASON] ?: 0
    val number: Int = savedStateHandle[NUMBER] ?: 0

    /** The title as the screen and the player show it. */
    val displayTitle = if (isEpisode) "%s S%02dE%02d".format(title, season, number) else "$title ($year)"

    /** The streams resolved so far, in the order they came. */
    val streams = MutableLiveData<List<StreamEntity>>(emptyList())

    /** Whether streams are still being looked up. */
    val searching = MutableLiveData(true)

    init {
        viewModelScope.launch {
            // A movie passes season and number as 0, whatever those arguments hold.
            streamUrlResolver.load(title, year, if (isEpisode) season else 0, if (isEpisode) number else 0, savedStateHandle[SOURCE])
                .flowOn(Dispatchers.IO)
                .catch { logDebug("stream look-up failed: $it") }
                .collect { streams.value = streams.value.orEmpty() + it }
            // Reached after the flow completes or fails; if the ViewModel is cleared first, the
            // coroutine is cancelled and searching stays true.
            searching.value = false
        }
    }

    /** What playing stream with subtitles plays: from the arguments' position, the library's item. */
    suspend fun playItem(stream: StreamEntity, subtitles: List<PlayItem.Subtitle>): PlayItem = PlayItem(
        Uri.parse(stream.resolvedUrl), displayTitle, subtitles, savedStateHandle[POSITION] ?: 0L, stream,
        withContext(Dispatchers.IO) { media() }
    )

    /** The title in the library, or a new item for it. */
    private fun media(): MyListItem = if (isEpisode) {
        // The episode is matched by the show's TMDB id with season and number. Failing that, a new
        // EpisodeEntity carries the display title, show title, year, id, season and number, with
        // its other fields null or 0.
        database.episodeDao().findByIdsAndNumber(Ids(tmdbid = tmdbId.toInt()), season, number) ?: EpisodeEntity(
            0, Ids(), GeneralInfo(displayTitle, null, null, 0, null, null, null, null, null, null, null), null, null,
            0, 0, title, null, year, tmdbId.toInt(), number, null, season, null, null, null, null, 0, 0, 0
        )
    } else {
        // A movie is matched on both the TMDB id and the imdb_id argument, which may be absent.
        val ids = Ids(tmdbid = tmdbId.toInt(), imdbid = savedStateHandle[IMDB_ID])
        // With no match, a new MovieEntity with id 0 carries these ids and the plain title.
        database.movieDao().findByIds(ids.safe()) ?: MovieEntity(
            0, ids, GeneralInfo(title, null, null, 0, null, null, null, null, null, null, null), null, null
        )
    }

    companion object {
        // The navigation arguments (streamFragment).
        const val KIND = "kind"
        const val TMDB_ID = "tmdb_id"
        const val IMDB_ID = "imdb_id"
        const val TITLE = "title"
        const val YEAR = "year"
        const val SEASON = "season"
        const val NUMBER = "number"
        const val POSITION = "position"
        const val SOURCE = "source"
        const val EPISODE = "episode"

        /**
         * Matches a listed height followed by p, in any case, when no digit comes before it:
         * 11080p does not match, while movie.2160P.mkv matches as 2160P.
         */
        private val RESOLUTION = Regex("(?i)(?<![0-9])(2160|1440|1080|720|576|480|360)p")

        /** The resolution a stream's address names, else its format: HLS for a playlist, else MP4. */
        fun quality(stream: StreamEntity): String {
            // A null address becomes empty text, which has no resolution and no .m3u8 ending, so
            // it gives MP4.
            val url = stream.resolvedUrl.orEmpty()
            // Example: ".../movie.720P.mkv" gives 720p. ".../list.m3u8?token=1" has no resolution;
            // cutting the query leaves an .m3u8 ending, so it gives HLS.
            return RESOLUTION.find(url)?.value?.lowercase()
                ?: if (url.substringBefore('?').endsWith(".m3u8")) "HLS" else "MP4"
        }
    }
}
