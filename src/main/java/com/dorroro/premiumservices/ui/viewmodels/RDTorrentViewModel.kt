package com.dorroro.premiumservices.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.domain.usecases.premium.realdebrid.TorrentActionsUseCase
import com.domain.usecases.premium.realdebrid.TorrentFilesUseCase
import realdebrid.TorrentRepository

/**
 * The state of one Real-Debrid torrent's screen.
 */
class RDTorrentViewModel(
    val repository: TorrentRepository,
    val torrentFilesUseCase: TorrentFilesUseCase,
    val torrentActionsUseCase: TorrentActionsUseCase
) : ViewModel()
