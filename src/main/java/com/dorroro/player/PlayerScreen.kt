/*
 * Keeps one pending contract per screen. launch records it and tells the manager the item and
 * screen before starting the intent; handleResult passes the result to that contract once and then
 * clears it.
 */
package com.dorroro.player

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.playback.PlayItem
import app.ui.listeners.DispatchListener

/**
 * Launches players for a fragment and hands each player's result to the contract that launched
 * it. Made with the fragment, as it registers for the activity results.
 */
class PlayerScreen(val fragment: Fragment) {
    /** The contract of the player launched last, until its result arrives. */
    var pendingRequest: PlayerContract? = null

    // Results that arrive while no request is pending are dropped (DispatchListener's result callback).
    @Suppress("UNCHECKED_CAST")
    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        DispatchListener(this, RESULT) as ActivityResultCallback<ActivityResult>
    )

    /** Plays item in contract's player. */
    fun launch(contract: PlayerContract, item: PlayItem) {
        // Set before launching so that the contract's result handling and a codec fallback can
        // find the item and this screen.
        contract.manager.currentItem = item
        contract.manager.screen = this
        pendingRequest = contract
        // A second launch before the first result replaces the pending contract, so the first
        // player's result goes to the second contract.
        launcher.launch(contract.play(fragment.requireActivity(), item))
    }

    fun handleResult(result: ActivityResult) {
        // Clearing this before getResult lets the contract launch another player from its result
        // without that new request being cleared afterwards.
        val contract = pendingRequest ?: return
        pendingRequest = null
        contract.getResult(result)
    }

    companion object {
        /** DispatchListener's kind of the activity-result callback (its result callback reads no kind). */
        const val RESULT = 4
    }
}
