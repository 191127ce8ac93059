package com.dorroro.premiumservices.ui.viewmodels

import android.content.Context
import app.torrent.TorrentT
import com.dorroro.premiumservices.paging.realdebrid.torrents.TorrentsPager

/**
 * The Real-Debrid torrents screen's pages.
 */
class RDTorrentPagingViewModel(
    val pager: TorrentsPager,
    val context: Context
) : PagedListViewModel<TorrentT>(pager)
