/*
 * Keeps a fixed list of player contracts, filters it down to those installed, and holds the item
 * playing and the PlayerScreen that launched it; PlayerScreen.launch sets both. On a codec failure
 * it relaunches through that screen in the next installed contract after the one that failed. A
 * watched mark stamps the item's user action and writes it to the database on a background scope.
 */
package com.dorroro.player

import android.content.Context
import android.content.pm.PackageManager
import app.log.logDebug
import app.playback.PlayItem
import app.player2.ExoPlayerContract
import app.player2.MxPlayerContract
import cloud.talrolor.sstream.AppComponent
import com.domain.persistence.MVDatabase
import com.domain.persistence.entities.EpisodeEntity
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.embeded.UserAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mylist.MyListItem
import java.time.Instant

/**
 * Plays the streams the screens hand it, in the player the user chose; the component keeps one.
 * It holds the item playing and the screen that launched it, so that a player's result can mark
 * the item watched and a codec failure can hand it to the next player.
 */
class PlayerManager(val context: Context) {
    val contracts: List<PlayerContract> = listOf(ExoPlayerContract(this), MxPlayerContract(this))

    var currentItem: PlayItem? = null
    var screen: PlayerScreen? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The players whose app is installed, the app's own first. */
    fun players(): List<PlayerContract> = contracts.filter {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed, and
            // the catch turns that into false.
            context.packageManager.getPackageInfo(it.getPackage(), 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /** contract's player cannot decode item: it is played in the next installed player, if any. */
    fun onCodecNotSupported(contract: PlayerContract, endBy: String, item: PlayItem) {
        // Example: with installed players [A, B], a failure in A gives B and a failure in B gives
        // null; a contract no longer installed also gives null, because dropWhile then drops the
        // whole list.
        val next = players().dropWhile { it !== contract }.drop(1).firstOrNull()
        logDebug("${contract.getPlayerName()} ended by $endBy, next player: ${next?.getPlayerName()}")
        if (next != null) screen?.launch(next, item)
    }

    /** Marks media watched now, at position (ms), in the library, adding it when it is not there. */
    fun markWatched(media: MyListItem, position: Long) {
        // The user action is set on the object at once, on the caller's thread, before the
        // database write is queued.
        media.userAction = (media.userAction ?: UserAction()).copy(watched_at = Instant.now(), position = position)
        scope.launch { store(media) }
    }

    private fun store(media: MyListItem) {
        val database = MVDatabase.getInstance(context, AppComponent.DATABASE_NAME)
        when (media) {
            is MovieEntity -> if (media._id == 0L) media._id = database.movieDao().insert(media)
            else database.movieDao().update(media)

            is EpisodeEntity -> if (media._id == 0L) media._id = database.episodeDao().insertEpisode(media)
            else database.episodeDao().updateEpisode(media)
        }
    }
}
