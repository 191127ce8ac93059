/*
 * Base for each player: subclasses supply the name, icon, package, launch intent and result
 * handling. The context, the current item and the watched marking all go through the PlayerManager
 * passed in, so a contract only works while that manager still holds the item it launched.
 */
package com.dorroro.player

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import app.playback.PlayItem
import mylist.MyListItem

/**
 * One player the user can play a stream in: its button (icon, description), the intent that
 * launches it with an item, and what its result means for the item PlayerManager plays.
 */
abstract class PlayerContract(val manager: PlayerManager) {
    fun getContext(): Context = manager.context

    /**
     * Falls back to the player's name when a subclass gives no description.
     */
    open fun getButtonDescription(): String = getPlayerName()

    abstract fun getPlayerName(): String

    abstract fun getButtonIcon(): Int

    /** The package of the player's app. */
    abstract fun getPackage(): String

    /** Whether the player is the app's own. */
    open fun isTrusted() = false

    abstract fun play(context: ComponentActivity, input: PlayItem): Intent

    abstract fun getResult(activityResult: ActivityResult)

    /** The item the player was launched with. */
    fun getCurrentItem(): PlayItem = checkNotNull(manager.currentItem)

    fun markWatched(media: MyListItem, position: Long) = manager.markWatched(media, position)
}
