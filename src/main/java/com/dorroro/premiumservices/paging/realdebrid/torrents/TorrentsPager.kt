package com.dorroro.premiumservices.paging.realdebrid.torrents

import app.torrent.TorrentT
import com.dorroro.premiumservices.paging.Pages
import realdebrid.TorrentsPagingSource

/**
 * Pages the account's torrents for the torrents screen.
 */
class TorrentsPager(val pagingSource: TorrentsPagingSource) : Pages<TorrentT>({ pagingSource.load(it) })
