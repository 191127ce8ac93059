/*
 * Loads one episode and its show into seven LiveData streams, and tracks which episode that is
 * through season, number and rangeStart. The show is fetched once and cached. It supplies the
 * status, genres and rating, the season's episode count for the pickers, and the data every stream
 * look-up needs, so play, resume and changeServer give nothing until it has loaded. Picking an
 * episode changes number and runs load again.
 */
package com.dorroro.detail.ui.viewmodel

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.result.Progress
import app.ui.hilt.BottomSheetFragment
import app.viewmodel.LoadingViewModel
import cloud.talrolor.sstream.AppSettings
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.StreamEntity
import com.domain.usecases.EpisodeUseCase
import com.domain.usecases.GetCreditUseCase
import com.domain.usecases.HistoryUseCase
import com.domain.usecases.LocalStreamUseCase
import com.domain.usecases.MediaDetailUseCase
import com.domain.usecases.PlaybackUseCase
import com.domain.usecases.SeasonUseCase
import com.domain.usecases.StreamCacheUseCase
import com.domain.usecases.TraktActionsUseCase
import com.domain.usecases.TraktCollectionUseCase
import com.domain.usecases.UseCase
import com.domain.usecases.WatchedUseCase
import com.domain.usecases.local.FavoritesRepository
import com.domain.usecases.local.MediaRepository
import com.domain.usecases.trakt.TraktUseCase
import com.dorroro.detail.ui.PickerDialog
import com.uwetrottmann.tmdb2.entities.TvShow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.DateFormat

/**
 * The episode screen's state: EpisodeDetailFragment binds the streams below and calls the actions
 * from its buttons, play and resume off the main thread. The episode is the navigation arguments'
 * show (tmdb_id), season_number and episode_number; the range and episode pickers move within its
 * season, RANGE episodes at a time.
 */
class EpisodeDetailViewModel(
    val settings: AppSettings,
    val mediaRepository: MediaRepository,
    val useCase: UseCase,
    val streamCacheUseCase: StreamCacheUseCase,
    val mediaDetailUseCase: MediaDetailUseCase,
    val creditUseCase: GetCreditUseCase,
    val localStreamUseCase: LocalStreamUseCase,
    val playbackUseCase: PlaybackUseCase,
    val historyUseCase: HistoryUseCase,
    val favoritesRepository: FavoritesRepository,
    val seasonUseCase: SeasonUseCase,
    val episodeUseCase: EpisodeUseCase,
    val watchedUseCase: WatchedUseCase,
    val traktCollectionUseCase: TraktCollectionUseCase,
    val traktActionsUseCase: TraktActionsUseCase,
    val savedStateHandle: SavedStateHandle,
    val mediaFactory: TraktUseCase
) : LoadingViewModel() {
    val images = MutableLiveData<List<String>>()
    val status = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val date = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val genres = MutableLiveData<List<String>>()
    val age = MutableLiveData<String>()

    /** 0 when the ViewModel is made without an episode: it then loads nothing. */
    val showId: Int = savedStateHandle.get<Long>(TMDB_ID)?.toInt() ?: 0
    /**
     * Season and episode default to 1 when the arguments lack them.
     */
    var season: Int = savedStateHandle[SEASON] ?: 1
    var number: Int = savedStateHandle[NUMBER] ?: 1
    /**
     * Kept after the first load, so later loads fetch only the episode.
     */
    private var show: TvShow? = null

    /** The first episode of the range the episode picker offers. */
    var rangeStart = (number - 1) / RANGE * RANGE + 1

    init {
        if (showId > 0) load()
    }

    /** Loads the show (once) and the current episode from TMDB into the streams. */
    private fun load() = viewModelScope.launch {
        postState(Progress.Loading)
        try {
            // Both requests run on the IO dispatcher; the results are written to the streams back
            // in the view model's main-thread scope.
            val (show, episode) = withContext(Dispatchers.IO) {
                (show ?: mediaDetailUseCase.show(showId)) to mediaDetailUseCase.episode(showId, season, number)
            }
            this@EpisodeDetailViewModel.show = show
            // The episode's still comes first, then the show's backdrop; either may be missing,
            // and an empty list hides the image.
            images.value = listOfNotNull(episode.still_path, show.backdrop_path)
            title.value = episode.name.orEmpty()
            status.value = show.status.orEmpty()
            date.value = episode.air_date?.let { DateFormat.getDateInstance(DateFormat.LONG).format(it) }.orEmpty()
            description.value = episode.overview.orEmpty()
            genres.value = show.genres.orEmpty().mapNotNull { it.name }
            // Takes the first content rating TMDB lists, whatever its country.
            age.value = show.content_ratings?.results?.firstOrNull()?.rating.orEmpty()
        } catch (e: Exception) {
            postError(e)
        }
        // Loaded is posted even after an error, so the loading state always ends.
        postState(Progress.Loaded)
    }

    /** The stream look-up of the episode (where stream, when given, is found again); null before the show has loaded. */
    suspend fun play(stream: StreamEntity?): NavDirections? = streamLookUp(0)

    /** Offers to resume from the saved position or to start over; with none saved it plays from the start. */
    suspend fun resume(fragmentManager: FragmentManager): NavDirections? {
        val position = withContext(Dispatchers.IO) { playbackUseCase.episodePosition(showId, season, number) }
        // The position is in milliseconds; zero or less means nothing was saved.
        if (position <= 0) return play(null)
        val seconds = position / 1000
        // 754,000 ms is 754 s, shown as 12:34; minutes don't roll over into hours, so 3,725 s
        // shows as 62:05.
        val items = listOf(
            settings.context.getString(R.string.resume_from, "%d:%02d".format(seconds / 60, seconds % 60)),
            settings.context.getString(R.string.start_over),
        )
        // The picker needs the main thread to commit its dialog.
        val choice = withContext(Dispatchers.Main) {
            PickerDialog.pick(fragmentManager, settings.context.getString(R.string.resume), items, 0)
        }
        // Dismissing the picker (-1) opens nothing; item 0 resumes at the saved position, and item
        // 1 starts from 0.
        return if (choice < 0) null else streamLookUp(if (choice == 0) position else 0)
    }

    /** Opens the source menu of the episode's stream look-up, once the show has loaded. */
    fun changeServer(fragmentManager: FragmentManager) {
        streamLookUp(0)?.let { BottomSheetFragment.show(fragmentManager, it) }
    }

    /** Opens the range picker: the season's episodes RANGE at a time; the one picked is what the episode picker offers. */
    fun changeRange(fragmentManager: FragmentManager) {
        // With 60 episodes the starts are 1, 26 and 51, labelled 1–25, 26–50 and 51–60. A
        // dismissed picker keeps the current range, and choosing a range loads nothing.
        val starts = (1..episodeCount() step RANGE).toList()
        PickerDialog.show(
            fragmentManager, settings.context.getString(R.string.range),
            starts.map { "$it–${minOf(it + RANGE - 1, episodeCount())}" }, starts.indexOf(rangeStart),
        ) { if (it >= 0) rangeStart = starts[it] }
    }

    /**
     * Opens the episode picker on the range's episodes, the one after the current episode (next)
     * or before it checked; the one picked is loaded.
     */
    fun changeEpisode(fragmentManager: FragmentManager, next: Boolean) {
        // With rangeStart 26 and 60 episodes this is 26 to 50; when the neighbouring episode lies
        // outside it, indexOf gives -1 and nothing is preselected.
        val numbers = (rangeStart..minOf(rangeStart + RANGE - 1, episodeCount())).toList()
        PickerDialog.show(
            fragmentManager, settings.context.getString(R.string.episode),
            numbers.map { settings.context.getString(R.string.episode_number, it) },
            numbers.indexOf(if (next) number + 1 else number - 1),
        ) {
            if (it >= 0) {
                number = numbers[it]
                // season is left unchanged, so the pick stays within the current season.
                load()
            }
        }
    }

    /**
     * Falls back to number before the show loads or when the season is missing from it, so the
     * pickers then end at the current episode.
     */
    private fun episodeCount() =
        show?.seasons?.firstOrNull { it.season_number == season }?.episode_count ?: number

    /**
     * Passes the show's IMDb id, name and first air date, together with the episode and the start
     * position in milliseconds.
     */
    private fun streamLookUp(position: Long): NavDirections? =
        show?.let { StreamLookUp(showId, it.external_ids?.imdb_id, it.name, it.first_air_date, season, number, position) }

    companion object {
        /**
         * These keys match the arguments EpisodeListFragment navigates with.
         */
        const val TMDB_ID = "tmdb_id"
        const val SEASON = "season_number"
        const val NUMBER = "episode_number"
        const val RANGE = 25
    }
}
