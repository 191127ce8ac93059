/*
 * Turns downloaded subtitle files into player subtitle items and emits them as one list, in input
 * order. Each file's kind is judged from its file name, or, when the name is missing, from its
 * link without the query string. Files without a link or with an unknown extension are dropped.
 */
package com.domain.usecases

import app.catalog.UserProfile
import app.network.Download
import app.network.SubtitleApi
import app.playback.PlayItem
import app.result.Result
import app.result.Success
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import com.domain.usecases.stream.resolver.premium.PremiumResolverA
import com.domain.usecases.stream.resolver.premium.PremiumResolverB
import com.domain.usecases.stream.resolver.premium.PremiumResolverD
import com.google.android.exoplayer2.util.MimeTypes
import kotlinx.coroutines.flow.FlowCollector
import java.util.Locale

/**
 * The subtitles a player is given for downloaded subtitle files: each file's address, its mime
 * type by its name (WebVTT, SubRip, SSA; files of other kinds are left out) and its language.
 */
class ResolveSubtitlesUseCase(
    val api: SubtitleApi,
    val realBellebexResolver: PremiumResolverD,
    val premiumizeResolver: PremiumResolverB,
    val allBellebexResolver: PremiumResolverA,
    val profile: UserProfile
) : UseCase<ResolveSubtitlesUseCase.Params, List<PlayItem.Subtitle>>() {
    /** Each download with its language. */
    data class Params(val files: List<Pair<Download, String?>>) : UseCaseParams

    override suspend fun FlowCollector<Result<List<PlayItem.Subtitle>>>.run(params: Params) {
        emit(Success(params.files.mapNotNull { (download, language) ->
            val link = download.link ?: return@mapNotNull null
            // Lowercased with the root locale so "Movie.SRT" matches ".srt"; a nameless link
            // "sub.vtt?x=1" is judged by "sub.vtt".
            val name = (download.file_name ?: link.substringBefore('?')).lowercase(Locale.ROOT)
            // The first matching suffix wins; ".ass" and ".ssa" both give the SSA type, while e.g.
            // ".sub" matches nothing, so that file is dropped.
            val mimeType = MIME_TYPES.entries.firstOrNull { name.endsWith(it.key) }?.value ?: return@mapNotNull null
            PlayItem.Subtitle(link, mimeType, language)
        }))
    }

    companion object {
        /**
         * The keys include the dot, so a name that merely ends in "srt", like "filesrt", is not
         * taken.
         */
        val MIME_TYPES = mapOf(
            ".vtt" to MimeTypes.TEXT_VTT, ".srt" to MimeTypes.APPLICATION_SUBRIP, ".ssa" to MimeTypes.TEXT_SSA,
            ".ass" to MimeTypes.TEXT_SSA
        )
    }
}
