package com.dorroro.premiumservices.ui.viewmodels

import android.content.Context
import app.torrent.DownloadT
import com.dorroro.premiumservices.paging.realdebrid.downloaded.DownloadedPager

/**
 * The Real-Debrid downloads screen's pages.
 */
class RDDownloadPagingViewModel(
    val pager: DownloadedPager,
    val context: Context
) : PagedListViewModel<DownloadT>(pager)
