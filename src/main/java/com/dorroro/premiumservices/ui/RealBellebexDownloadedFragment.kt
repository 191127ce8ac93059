/*
 * Shows each download on the base list screen as its filename over its size, formatted for the
 * device's locale and units.
 */
package com.dorroro.premiumservices.ui

import android.text.format.Formatter
import androidx.fragment.app.viewModels
import app.torrent.DownloadT
import com.dorroro.premiumservices.ui.viewmodels.RDDownloadPagingViewModel

/** The Real-Debrid account's downloads. */
class RealBellebexDownloadedFragment : RDListFragment<DownloadT>() {
    override val paging: RDDownloadPagingViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun text(item: DownloadT) = item.filename + "\n" + Formatter.formatFileSize(requireContext(), item.filesize)
}
