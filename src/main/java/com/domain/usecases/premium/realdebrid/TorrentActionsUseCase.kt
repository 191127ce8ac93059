/*
 * Sends one blocking Real-Debrid request chosen by the action, and emits Success(Unit) only when
 * the HTTP status is successful.
 */
package com.domain.usecases.premium.realdebrid

import app.network.BellebexApi
import app.result.Result
import app.result.Success
import com.core.domain.base.UseCase
import com.core.domain.base.UseCaseParams
import kotlinx.coroutines.flow.FlowCollector

/**
 * Acts on one of the account's torrents on Real-Debrid: downloads all its files, or deletes it.
 */
class TorrentActionsUseCase(val api: BellebexApi) : UseCase<TorrentActionsUseCase.Params, Unit>() {
    enum class Action { Download, Delete }

    data class Params(val id: String, val action: Action) : UseCaseParams

    override suspend fun FlowCollector<Result<Unit>>.run(params: Params) {
        val call = when (params.action) {
            // "all" selects every file of the torrent.
            Action.Download -> api.selectFiles(params.id, "all")
            Action.Delete -> api.deleteTorrent(params.id)
        }
        // The body is never read. A failure throws with the action's lowercased name, for example
        // "can't delete the torrent".
        if (!call.execute().isSuccessful) throw Throwable("can't ${params.action.name.lowercase()} the torrent")
        emit(Success(Unit))
    }
}
