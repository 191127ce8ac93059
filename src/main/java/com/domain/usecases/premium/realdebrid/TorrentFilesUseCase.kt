/*
 * Fetches one torrent's info with a blocking call and emits it as a Success.
 */
package com.domain.usecases.premium.realdebrid

import app.network.BellebexApi
import app.result.Result
import app.result.Success
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import com.domain.network.api.realdebrid.model.TorrentInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * The files of one of the account's torrents on Real-Debrid.
 */
class TorrentFilesUseCase(val api: BellebexApi) : UseCase<TorrentFilesUseCase.Params, TorrentInfo>() {
    data class Params(val id: String) : UseCaseParams

    override suspend fun FlowCollector<Result<TorrentInfo>>.run(params: Params) {
        val info = api.torrentInfo(params.id).execute()
        // The body is used only when the status is successful; a failed status or a missing body
        // throws "can't get torrent files".
        emit(Success(info.body()?.takeIf { info.isSuccessful } ?: throw Throwable("can't get torrent files")))
    }
}
