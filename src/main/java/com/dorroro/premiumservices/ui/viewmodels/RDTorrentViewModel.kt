/*
 * Runs each repository or use-case flow in viewModelScope and sorts its results: a success value
 * goes to the caller's handler, a failure into error, and Progress.Loaded bumps changed when the
 * call alters the torrent list. files is set by a file request and cleared by the screen once the
 * dialog is shown.
 */
package com.dorroro.premiumservices.ui.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Failure
import app.result.Progress
import app.result.Result
import app.result.Success
import com.domain.network.api.realdebrid.model.TorrentInfo
import com.domain.usecases.premium.realdebrid.TorrentActionsUseCase
import com.domain.usecases.premium.realdebrid.TorrentFilesUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import realdebrid.TorrentRepository

/**
 * The torrents screen's actions: adding a magnet, a torrent's files, downloading or deleting it.
 * [changed] counts the finished adds and actions, after which the list is loaded again; what
 * failed is in [error].
 */
class RDTorrentViewModel(
    val repository: TorrentRepository,
    val torrentFilesUseCase: TorrentFilesUseCase,
    val torrentActionsUseCase: TorrentActionsUseCase
) : ViewModel() {
    val files = MutableLiveData<TorrentInfo?>()
    val changed = MutableLiveData(0)
    val error = MutableLiveData<Throwable>()

    fun addMagnet(magnet: String) = run(repository.addMagnet(magnet), changes = true)

    /**
     * Only this call passes a handler, and since it does not alter the list, it never bumps
     * changed.
     */
    fun showFiles(id: String) = run(torrentFilesUseCase.execute(TorrentFilesUseCase.Params(id))) { files.value = it }

    fun act(id: String, action: TorrentActionsUseCase.Action) =
        run(torrentActionsUseCase.execute(TorrentActionsUseCase.Params(id, action)), changes = true)

    private fun <R> run(results: Flow<Result<R>>, changes: Boolean = false, onSuccess: (R) -> Unit = {}) {
        viewModelScope.launch {
            results.collect {
                when (it) {
                    is Success -> onSuccess(it.value)
                    is Failure -> error.value = it.cause
                    // Example: changed goes from 0 to 1 when an add completes and to 2 after a
                    // later delete; the screen compares values, not events.
                    Progress.Loaded -> if (changes) changed.value = changed.value!! + 1
                    else -> {}
                }
            }
        }
    }
}
