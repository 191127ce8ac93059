package com.dorroro.premiumservices.paging.realdebrid.downloaded

import realdebrid.DownloadsPagingSource

/**
 * Pages the account's downloads for the downloads screen.
 */
class DownloadedPager(val pagingSource: DownloadsPagingSource)
