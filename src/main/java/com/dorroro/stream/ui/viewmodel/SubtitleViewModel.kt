/*
 * Reads the title's kind and ids from the navigation arguments, with StreamViewModel's key
 * constants, and calls the subtitle use cases only on demand. subtitles lists what the service
 * offers. choose downloads the picked subtitles' files and resolves them into the player form held
 * in chosen. Every use-case result flow is read through value, which takes the first success and
 * logs failures.
 */
package com.dorroro.stream.ui.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.log.logDebug
import app.network.Subtitles
import app.playback.PlayItem
import app.result.Failure
import app.result.Result
import app.result.Success
import cloud.talrolor.sstream.AppSettings
import com.domain.usecases.ResolveSubtitlesUseCase
import com.domain.usecases.SubtitleFilesUseCase
import com.domain.usecases.SubtitlesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach

/**
 * The subtitle choice of the stream screen's title (its navigation arguments, as StreamViewModel
 * reads them): the title's subtitles from the subtitle service, and those chosen, downloaded and
 * resolved for the player.
 */
class SubtitleViewModel(
    val subtitlesUseCase: SubtitlesUseCase,
    val resolveSubtitlesUseCase: ResolveSubtitlesUseCase,
    val subtitleFilesUseCase: SubtitleFilesUseCase,
    val savedStateHandle: SavedStateHandle,
    val preferences: SharedPreferences,
    val settings: AppSettings
) : ViewModel() {
    /** The subtitles chosen, as the player is given them. */
    val chosen = MutableLiveData<List<PlayItem.Subtitle>>(emptyList())

    /** The title's subtitles in the user's languages; none when the service fails. */
    suspend fun subtitles(): List<Subtitles.Subtitle> {
        // A missing id becomes 0 rather than failing the request.
        val tmdbId = savedStateHandle[StreamViewModel.TMDB_ID] ?: 0L
        val params = if (savedStateHandle.get<String>(StreamViewModel.KIND) == StreamViewModel.EPISODE) {
            // Season and number are passed on as read, null when absent.
            SubtitlesUseCase.Params(tmdbId, savedStateHandle[StreamViewModel.SEASON], savedStateHandle[StreamViewModel.NUMBER])
        } else SubtitlesUseCase.Params(tmdbId)
        return subtitlesUseCase.execute(params).value().orEmpty()
    }

    /** Chooses subtitles: their files are downloaded and resolved into chosen. */
    suspend fun choose(subtitles: List<Subtitles.Subtitle>) {
        // When no download succeeds, chosen keeps its earlier value.
        val files = subtitleFilesUseCase.execute(SubtitleFilesUseCase.Params(subtitles)).value() ?: return
        // A download that succeeds but fails to resolve sets chosen to empty, clearing the earlier
        // choice.
        chosen.value = resolveSubtitlesUseCase.execute(ResolveSubtitlesUseCase.Params(files)).value().orEmpty()
    }

    /**
     * Failures before the first success are only logged, and collection stops at the first
     * success. A flow that ends empty or with failures alone gives null.
     */
    private suspend fun <T> Flow<Result<T>>.value(): T? =
        onEach { if (it is Failure) logDebug("subtitles failed: ${it.cause}") }
            .filterIsInstance<Success<T>>().firstOrNull()?.value
}
