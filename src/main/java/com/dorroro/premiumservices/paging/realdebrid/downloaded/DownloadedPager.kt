package com.dorroro.premiumservices.paging.realdebrid.downloaded

import app.torrent.DownloadT
import com.dorroro.premiumservices.paging.Pages
import realdebrid.DownloadsPagingSource

/**
 * Pages the account's downloads for the downloads screen.
 */
class DownloadedPager(val pagingSource: DownloadsPagingSource) : Pages<DownloadT>({ pagingSource.load(it) })
