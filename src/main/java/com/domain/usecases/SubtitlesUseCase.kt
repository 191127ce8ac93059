/*
 * Makes one blocking search on the subtitle API for a movie or an episode, in the languages stored
 * under LANGUAGES, and emits the subtitles it returns.
 */
package com.domain.usecases

import android.content.SharedPreferences
import app.catalog.UserProfile
import app.network.SubtitleApi
import app.network.Subtitles
import app.result.Result
import app.result.Success
import app.tmdb.TmdbApiProvider
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import kotlinx.coroutines.flow.FlowCollector

/**
 * The subtitles of a title in the user's languages (LANGUAGES, codes comma-separated, English
 * when unset), through the subtitle service; a failed call ends in a Failure.
 */
class SubtitlesUseCase(
    val api: SubtitleApi,
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile,
    val preferences: SharedPreferences
) : UseCase<SubtitlesUseCase.Params, List<Subtitles.Subtitle>>() {
    /** A movie by its TMDB id, or an episode by its show's TMDB id, season and number. */
    data class Params(val tmdbId: Long, val season: Int? = null, val number: Int? = null) : UseCaseParams

    override suspend fun FlowCollector<Result<List<Subtitles.Subtitle>>>.run(params: Params) {
        // An episode is recognised by season alone; number is passed on as given.
        val episode = params.season != null
        // Only one id slot is filled: Params(550) sends (550, null, null, null, languages), while
        // Params(1399, 1, 2) sends (null, 1399, 1, 2, languages).
        val response = api.subtitles(
            params.tmdbId.takeUnless { episode }, params.tmdbId.takeIf { episode }, params.season, params.number,
            preferences.getString(LANGUAGES, null) ?: "en"
        ).execute()
        // A missing body throws with the HTTP code, and null data becomes an empty list.
        emit(Success(checkNotNull(response.body()) { "subtitles: HTTP ${response.code()}" }.data.orEmpty()))
    }

    companion object {
        const val LANGUAGES = "subtitle_languages"
    }
}
