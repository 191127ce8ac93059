/*
 * Adds to the base list a magnet field and button, plus a dialog of a torrent's files that opens
 * on a row click. Adding, downloading and deleting go through RDTorrentViewModel, whose changed
 * counter makes this screen refresh the paged list. Its errors share the status text with the
 * paging errors.
 */
package com.dorroro.premiumservices.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.viewModels
import app.torrent.TorrentT
import cloud.talrolor.sstream.R
import com.domain.usecases.premium.realdebrid.TorrentActionsUseCase.Action
import com.dorroro.premiumservices.ui.viewmodels.RDTorrentPagingViewModel
import com.dorroro.premiumservices.ui.viewmodels.RDTorrentViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The Real-Debrid account's torrents, with a magnet to add; a torrent opens its files, to download
 * them or delete the torrent.
 */
class RealBellebexTorrentsFragment : RDListFragment<TorrentT>() {
    override val paging: RDTorrentPagingViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val torrents: RDTorrentViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun text(item: TorrentT) = item.filename + "\n" + item.status + " " + item.progress.toInt() + "%"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.addRow).visibility = View.VISIBLE
        val magnet = view.findViewById<EditText>(R.id.magnet)
        view.findViewById<View>(R.id.add).setOnClickListener { torrents.addMagnet(magnet.text.toString()) }
        // The count present when the view is created is taken as already seen, so the observer's
        // first delivery of the current value does not refresh; only a later finished add or
        // action does.
        var seen = torrents.changed.value
        torrents.changed.observe(viewLifecycleOwner) {
            if (it != seen) paging.refresh()
            seen = it
        }
        showErrors(torrents.error)
        torrents.files.observe(viewLifecycleOwner) { info ->
            if (info == null) return@observe
            // Clearing the value first shows the dialog once per request, not again when a
            // recreated view's observer receives the last value.
            torrents.files.value = null
            MaterialAlertDialogBuilder(requireContext()).setTitle(info.filename)
                .setItems(info.files.map { it.path }.toTypedArray(), null)
                .setPositiveButton(R.string.download) { _, _ -> torrents.act(info.id, Action.Download) }
                .setNegativeButton(R.string.delete) { _, _ -> torrents.act(info.id, Action.Delete) }
                .show()
        }
    }

    override fun onClick(item: TorrentT) = torrents.showFiles(item.id)
}
