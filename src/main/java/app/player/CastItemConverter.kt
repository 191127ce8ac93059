/*
 * Converts between ExoPlayer media items and Cast queue items. The outbound direction builds Cast
 * media info by hand from the item's URI, MIME type, metadata and subtitle list, and also attaches
 * custom data from DefaultQueueItemConverter.customDataOf. The inbound direction is handed
 * entirely to customDataCodec. All subtitle tracks share one fixed text style, and every queue
 * item is set to autoplay.
 */
package app.player

import android.graphics.Color
import cast.DefaultQueueItemConverter
import cast.MediaQueueItemConverter
import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.TextTrackStyle
import com.google.android.gms.common.images.WebImage
import com.google.android.exoplayer2.util.MimeTypes as MimeTypeUtil

class CastItemConverter : MediaQueueItemConverter {

    /**
     * Used only for the queue-item-to-media-item direction. The outbound path calls customDataOf
     * on the class, not on this instance.
     */
    val customDataCodec = DefaultQueueItemConverter()

    /**
     * Preconditions: localConfiguration must be non-null, or the !! throws NullPointerException.
     * Its mimeType must also be set, or require throws IllegalArgumentException.
     */
    override fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem {
        val localConfiguration = mediaItem.localConfiguration
        val mimeType = localConfiguration!!.mimeType
        require(mimeType != null) { "The item must specify its mimeType" }

        val metadata =
            MediaMetadata(
                when {
                    // Only audio MIME types become music tracks, so video and every other type is
                    // described as a movie.
                    MimeTypeUtil.isAudio(mimeType) -> MediaMetadata.MEDIA_TYPE_MUSIC_TRACK
                    else -> MediaMetadata.MEDIA_TYPE_MOVIE
                }
            )

        val mediaMetadata = mediaItem.mediaMetadata
        // Each field is copied only when it is set, and CharSequence values are converted to
        // String. Absent fields are left out rather than stored empty.
        mediaMetadata.title?.let { metadata.putString(MediaMetadata.KEY_TITLE, it.toString()) }
        mediaMetadata.subtitle?.let { metadata.putString(MediaMetadata.KEY_SUBTITLE, it.toString()) }
        mediaMetadata.artist?.let { metadata.putString(MediaMetadata.KEY_ARTIST, it.toString()) }
        mediaMetadata.albumArtist?.let { metadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, it.toString()) }
        mediaMetadata.albumTitle?.let { metadata.putString(MediaMetadata.KEY_ALBUM_TITLE, it.toString()) }
        // The artwork URI becomes the metadata's single web image.
        mediaMetadata.artworkUri?.let { metadata.addImage(WebImage(it)) }

        mediaMetadata.composer?.let { metadata.putString(MediaMetadata.KEY_COMPOSER, it.toString()) }
        mediaMetadata.discNumber?.let { metadata.putInt(MediaMetadata.KEY_DISC_NUMBER, it) }

        mediaMetadata.trackNumber?.let { metadata.putInt(MediaMetadata.KEY_TRACK_NUMBER, it) }

        val uri = localConfiguration.uri.toString()
        // An item with an empty mediaId is identified by its URI string instead.
        val contentId = mediaItem.mediaId.takeIf { it.isNotEmpty() } ?: uri

        // Every item is marked as a buffered stream, whatever its source.
        val mediaInfo = MediaInfo.Builder(contentId)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentUrl(uri)
            .setMetadata(metadata)
            .setCustomData(DefaultQueueItemConverter.customDataOf(mediaItem))

        if (mimeType != null) {
            mediaInfo.setContentType(mimeType)
        }

        // With no subtitle configurations, neither tracks nor a text style are set. An empty list
        // still sets an empty track list and the style.
        localConfiguration.subtitleConfigurations?.let { subtitleConfigurations ->
            val mediaTracks = ArrayList<MediaTrack>()
            // Track ids are list positions 0, 1, 2 and so on, so they are unique only within this
            // item. Every track is declared as text/vtt whatever its source format, and entry.language is
            // used as both name and language.
            subtitleConfigurations.forEachIndexed { index, entry ->
                mediaTracks.add(
                    MediaTrack.Builder(index.toLong(), MediaTrack.TYPE_TEXT)
                        .setName(entry.language)
                        .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                        .setContentId(entry.uri.toString())
                        .setLanguage(entry.language)
                        .setContentType("text/vtt")
                        .build()
                )
            }
            mediaInfo.setMediaTracks(mediaTracks)

            // The strings use Color.parseColor's #AARRGGBB form: opaque white text, a fully
            // transparent background and window, and an opaque black outline edge.
            val textForegroundColor = "#FFFFFFFF"
            val textBackgroundColor = "#00FFFFFF"
            val textWindowColor = "#00AA00FF"
            val textFontFamily = "Droid Sans"
            val textEdgeType = TextTrackStyle.EDGE_TYPE_OUTLINE
            val textEdgeColor = "#FF000000"
            val textTrackStyle = TextTrackStyle().apply {
                backgroundColor = Color.parseColor(textBackgroundColor)
                foregroundColor = Color.parseColor(textForegroundColor)
                fontScale = 1f
                windowColor = Color.parseColor(textWindowColor)
                fontFamily = textFontFamily
                edgeType = textEdgeType
                fontGenericFamily = TextTrackStyle.FONT_FAMILY_SANS_SERIF
                windowCornerRadius = 10
                windowType = TextTrackStyle.WINDOW_TYPE_NONE
                edgeColor = Color.parseColor(textEdgeColor)
            }

            mediaInfo.setTextTrackStyle(textTrackStyle)
        }

        // Autoplay is enabled, so each item starts on its own once the receiver reaches it in the
        // queue.
        return MediaQueueItem.Builder(mediaInfo.build())
            .setAutoplay(true)
            .build()
    }

    override fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        return customDataCodec.toMediaItem(mediaQueueItem)
    }
}
