/*
 * Builds the intent that hands a PlayItem to another app's player and reads back the position
 * where playback stopped. The result is matched to getCurrentItem() of the base contract, not to
 * anything carried in the returned intent.
 */
package app.player2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import app.log.logDebug
import app.playback.PlayItem
import com.dorroro.player.PlayerContract
import com.dorroro.player.PlayerManager

/**
 * A player of another app, launched with a VIEW intent for its package: the stream's URI and
 * mime type, the title, the start position, the request headers (name, value, ...) and the
 * subtitles; it answers with the position it stopped at, which marks the item watched.
 */
abstract class ExternalPlayerContract(manager: PlayerManager) : PlayerContract(manager) {

    override fun play(context: ComponentActivity, input: PlayItem): Intent {
        val mimeType = if ("${input.uri}".endsWith(".m3u8")) "application/x-mpegURL" else "video/*"
        val intent = Intent(Intent.ACTION_VIEW).setPackage(getPackage()).setDataAndType(input.uri, mimeType)
            .putExtra("title", input.title)
            .putExtra("position", input.position.toInt())
            .putExtra("return_result", true)
        // Headers go as one flat array of name then value, so {Referer: a} becomes [Referer, a].
        input.source.headers?.let { headers ->
            intent.putExtra("headers", headers.flatMap { listOf(it.key, it.value) }.toTypedArray())
        }
        input.subtitles?.let { subtitles ->
            intent.putExtra("subs", subtitles.map { Uri.parse(it.url) }.toTypedArray())
            intent.putExtra("subs.name", subtitles.map { it.language.orEmpty() }.toTypedArray())
        }
        return intent
    }

    override fun getResult(activityResult: ActivityResult) {
        // A missing result intent or position extra becomes -1. The item is marked only for
        // RESULT_OK with a position above 0, so a player closed at the very start marks nothing.
        val position = activityResult.data?.getIntExtra("position", -1) ?: -1
        logDebug("${getPlayerName()} result ${activityResult.resultCode} with position= $position")
        if (activityResult.resultCode == Activity.RESULT_OK && position > 0) {
            markWatched(getCurrentItem().media, position.toLong())
        }
    }
}
