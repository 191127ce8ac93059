package com.dorroro.premiumservices.paging.realdebrid.torrents

import realdebrid.TorrentsPagingSource

/**
 * Pages the account's torrents for the torrents screen.
 */
class TorrentsPager(val pagingSource: TorrentsPagingSource)
