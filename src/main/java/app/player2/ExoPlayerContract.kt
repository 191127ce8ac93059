/*
 * Builds the explicit Intent that opens PlayerActivity for one PlayItem, and reads that activity's
 * result when playback returns. play wraps the item in a single MediaItem (URI, mime type picked
 * from the URI's ending, title, subtitles), then copies its fields into Intent extras along with
 * position, decoder preference and request headers. getResult runs afterwards: on RESULT_OK a
 * positive returned position marks the current item watched, and on RESULT_CANCELED a codec end
 * reason is passed to the manager. The remaining overrides give PlayerManager this player's label,
 * icon, name and package.
 */
package app.player2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import app.log.logDebug
import app.playback.PlayItem
import app.player.IntentUtil
import cloud.talrolor.sstream.R
import com.dorroro.exoplayer.PlayerActivity
import com.dorroro.player.PlayerContract
import com.dorroro.player.PlayerManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.common.collect.ImmutableList

class ExoPlayerContract(manager: PlayerManager) : PlayerContract(manager) {
    override fun getButtonDescription() = getContext().resources.getString(R.string.exo_description)

    override fun getPlayerName() = "EXO"

    override fun getButtonIcon() = R.drawable.exo_player

    override fun getPackage() = getContext().packageName

    override fun isTrusted() = true


    /**
     * The returned Intent only describes the launch, and the caller starts it.
     */
    override fun play(context: ComponentActivity, input: PlayItem): Intent {


        val player = Intent(context, PlayerActivity::class.java)
        player.action = "com.google.android.exoplayer.demo.action.VIEW"

        val mediaItem: List<MediaItem> = kotlin.run {
            val mediaItemBuilder = MediaItem.Builder()
            mediaItemBuilder.setUri(input.uri)
            if ("${input.uri}".endsWith(".m3u8")) {
                mediaItemBuilder.setMimeType("application/x-mpegURL")
            } else mediaItemBuilder.setMimeType("video/*")
            val customConfBuilder = MediaMetadata.Builder()
            customConfBuilder.setTitle(input.title)
            val subtitles = input.subtitles
            if (subtitles != null) {
                val configurations = ArrayList<MediaItem.SubtitleConfiguration>()
                for (subtitle in subtitles) {
                    // One subtitle without a mime type throws here and aborts the whole play call,
                    // not just that subtitle.
                    val mimeType = subtitle.mimeType
                        ?: throw NullPointerException(
                            "subtitle_mime_type is required if subtitle_uri is set."
                        )
                    val sub = MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.url))
                        .setMimeType(mimeType)
                        .setLabel(subtitle.language)
                        .setLanguage(subtitle.language)
                        .build()
                    configurations.add(sub)
                }
                // Every subtitle is set at once, as each call replaces the item's whole list.
                mediaItemBuilder.setSubtitleConfigurations(ImmutableList.copyOf(configurations))
            }

            mediaItemBuilder.setMediaMetadata(customConfBuilder.build())
            listOf(mediaItemBuilder.build())
        }

        if (mediaItem.isEmpty()) {
            throw IllegalArgumentException()
        }
        if (mediaItem.size == 1) {
            val item = mediaItem[0]
            // setUri was called on the builder, so ExoPlayer's MediaItem carries a
            // localConfiguration here.
            val localConfiguration = item.localConfiguration!!
            // For one item the URI travels as the Intent's data, not as an extra.
            player.setAction("com.google.android.exoplayer.demo.action.VIEW").setData(localConfiguration.uri)
            val title = item.mediaMetadata.title
            if (title != null) {
                player.putExtra("title", title)
            }
            // An empty suffix gives the plain extra keys, while the list branch appends "_0", "_1"
            // and so on, such as "uri_0".
            IntentUtil.addPlaybackProperties(localConfiguration, player, "")
            IntentUtil.addClippingProperties(item.clippingConfiguration, player, "")
        } else {
            player.action = "com.google.android.exoplayer.demo.action.VIEW_LIST"
            for (i in mediaItem.indices) {
                val item = mediaItem[i]
                val localConfiguration = item.localConfiguration!!
                player.putExtra("uri_$i", localConfiguration.uri.toString())
                IntentUtil.addPlaybackProperties(localConfiguration, player, "_$i")
                IntentUtil.addClippingProperties(item.clippingConfiguration, player, "_$i")
                if (item.mediaMetadata.title != null) {
                    player.putExtra("title_$i", item.mediaMetadata.title)
                }
            }
        }
        player.putExtra("prefer_extension_decoders", true)
        // Playback resumes from the item's saved position, always at the first item.
        player.putExtra("position", input.position)
        player.putExtra("item_index", 0)
        val headers = input.source.headers
        if (headers != null) {
            // Each header becomes a string entry in a Bundle stored under "request_properties";
            // with no headers the extra is left out.
            val bundle = Bundle(0)
            for ((key, value) in headers) {
                bundle.putString(key, value)
            }
            player.putExtra("request_properties", bundle)
        }
        return player
    }

    @Suppress("DEPRECATION")
    override fun getResult(activityResult: ActivityResult) {
        val data: Intent? = activityResult.data
        if (activityResult.resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    // A missing position reads as -1, so a result without it is never marked
                    // watched.
                    val position = extras.getLong("position", -1)
                    val endReason = extras.getString("end_by")
                    val decodeMode = extras.getByte("decode_mode", 0)
                    logDebug("Exo result with position= $position end_by= $endReason decode_mode= $decodeMode")
                    // Only a position above 0 counts: 0 and the -1 default both just log.
                    if (position > 0)
                        markWatched(getCurrentItem().media, position)
                    else
                        logDebug("too short to marked watched")
                }
            }
        } else if (activityResult.resultCode == android.app.Activity.RESULT_CANCELED) {
            if (data != null) {
                val extras = data.extras
                if (extras != null) {
                    // A missing end_by becomes "" and matches neither codec reason, so nothing is
                    // reported.
                    val endReason = extras.getString("end_by", "")
                    if (endReason =="video_codecs_not_support" || endReason == "audio_codecs_not_support"){
                        // The manager gets this contract, the codec reason and the item that
                        // failed.
                        manager.onCodecNotSupported(this, endReason, getCurrentItem())
                    }
                }
            }
        }
        logDebug("ExoContract return code = ${activityResult.resultCode}")
    }
}
