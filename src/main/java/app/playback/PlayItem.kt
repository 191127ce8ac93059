package app.playback

import android.net.Uri
import com.domain.persistence.entities.StreamEntity
import mylist.MyListItem

/**
 * What a player is asked to play: the stream's playable address, the title shown, the subtitles
 * chosen for it, where to start (ms), the stream it comes from (its request headers) and the
 * library item it plays, which the player's result marks watched.
 */
data class PlayItem(
    val uri: Uri,
    val title: String?,
    val subtitles: List<Subtitle>?,
    val position: Long,
    val source: StreamEntity,
    val media: MyListItem,
) {
    /** A subtitle file: its address, mime type and language. */
    data class Subtitle(val url: String, val mimeType: String?, val language: String?)
}
