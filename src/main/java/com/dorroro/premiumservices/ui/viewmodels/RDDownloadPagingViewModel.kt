package com.dorroro.premiumservices.ui.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.dorroro.premiumservices.paging.realdebrid.downloaded.DownloadedPager

/**
 * The Real-Debrid downloads screen's pages.
 */
class RDDownloadPagingViewModel(
    val pager: DownloadedPager,
    val context: Context
) : ViewModel()
