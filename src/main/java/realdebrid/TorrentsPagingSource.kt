/*
 * Loads pages of torrents the same way downloads are loaded. TorrentsListUseCase runs with
 * "active", the page number and the shared PAGING size, and page() turns the emitted Result flow
 * into a plain list.
 */
package realdebrid

import android.content.Context
import androidx.paging.x1_2
import app.network.BellebexApi
import app.result.Failure
import app.result.Result
import app.result.Success
import app.torrent.TorrentT
import app.torrent.TorrentsListUseCase
import kotlinx.coroutines.flow.Flow

/** The page size of the account's lists. */
val PAGING = x1_2(20)

/**
 * The account's torrents on Real-Debrid, page by page: page n (from 0) is what TorrentsListUseCase
 * gives for it, active torrents first.
 */
class TorrentsPagingSource(val api: BellebexApi, val context: Context) {
    private val torrents = TorrentsListUseCase(api, PAGING)

    suspend fun load(page: Int): List<TorrentT> = torrents.execute(TorrentsListUseCase.Params("active", page)).page()
}

/** The list a list use case emits; what it failed with is thrown. */
internal suspend fun <T> Flow<Result<List<T>>>.page(): List<T> {
    // The whole flow is collected. The last Success wins, a Failure ends collection by throwing
    // its cause, and a flow with no Success yields an empty list.
    var page = emptyList<T>()
    collect {
        if (it is Success) page = it.value
        if (it is Failure) throw it.cause
    }
    return page
}
