/*
 * Asks the subtitle API for a download of every file of every given subtitle, one blocking call at
 * a time, and emits all the answers together in one Success.
 */
package com.domain.usecases

import app.catalog.UserProfile
import app.network.Download
import app.network.DownloadRequest
import app.network.SubtitleApi
import app.network.Subtitles
import app.result.Result
import app.result.Success
import app.tmdb.TmdbApiProvider
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import kotlinx.coroutines.flow.FlowCollector

/**
 * The files of the chosen subtitles, each with the address the subtitle service gives for its
 * download, paired with its subtitle's language; a failed call ends in a Failure.
 */
class SubtitleFilesUseCase(
    val api: SubtitleApi,
    val apiProvider: TmdbApiProvider,
    val profile: UserProfile
) : UseCase<SubtitleFilesUseCase.Params, List<Pair<Download, String?>>>() {
    data class Params(val subtitles: List<Subtitles.Subtitle>) : UseCaseParams

    override suspend fun FlowCollector<Result<List<Pair<Download, String?>>>>.run(params: Params) {
        // The order follows the subtitles, then their files; a subtitle whose files are null adds
        // nothing, and no subtitles give an empty list.
        emit(Success(params.subtitles.flatMap { subtitle ->
            subtitle.attributes.files.orEmpty().map { file ->
                val response = api.download(DownloadRequest(file.file_id)).execute()
                // An answer with no body throws here, which drops the downloads already fetched in
                // this run.
                checkNotNull(response.body()) { "download ${file.file_id}: HTTP ${response.code()}" } to
                    subtitle.attributes.language
            }
        }))
    }
}
