/*
 * Loads one page of downloads by running DownloadsListUseCase with "downloads", the page number
 * and the shared PAGING size. page() then reduces the result flow to a list, or throws the use
 * case's failure.
 */
package realdebrid

import android.content.Context
import app.network.BellebexApi
import app.torrent.DownloadT
import app.torrent.DownloadsListUseCase

/**
 * The account's downloads on Real-Debrid, page by page: page n (from 0) is what
 * DownloadsListUseCase gives for it.
 */
class DownloadsPagingSource(val api: BellebexApi, val context: Context) {
    private val downloads = DownloadsListUseCase(api, PAGING)

    suspend fun load(page: Int): List<DownloadT> = downloads.execute(DownloadsListUseCase.Params("downloads", page)).page()
}
