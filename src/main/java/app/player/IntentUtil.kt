/*
 * Turns media items into intent extras and back, so the player activity can be started with plain
 * strings, string lists and longs. Writer and reader must use the same suffix: "" for a VIEW
 * intent whose data is the URI, and "_0", "_1" and so on for a VIEW_LIST intent whose URIs sit in
 * uri_0, uri_1 and so on. Clip bounds left at their defaults are not written, and the reader puts
 * the same defaults back when an extra is absent.
 */
package app.player

import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata

/**
 * The media items of the built-in player's intent: ExoPlayerContract writes each item's mime type,
 * subtitles and clipping as extras (names ending in the item's suffix, "" for a single item) and
 * PlayerActivity reads them back with the URI and title.
 */
object IntentUtil {
    const val ACTION_VIEW = "com.google.android.exoplayer.demo.action.VIEW"
    const val ACTION_VIEW_LIST = "com.google.android.exoplayer.demo.action.VIEW_LIST"
    const val MIME_TYPE = "mime_type"
    const val SUBTITLE_URI = "subtitle_uri"
    const val SUBTITLE_MIME_TYPE = "subtitle_mime_type"
    const val SUBTITLE_LANGUAGE = "subtitle_language"
    const val CLIP_START = "clip_start_position_ms"
    const val CLIP_END = "clip_end_position_ms"

    /** The mime type and every subtitle (uri, mime type, language lists, in the same order). */
    fun addPlaybackProperties(configuration: MediaItem.LocalConfiguration, intent: Intent, suffix: String) {
        intent.putExtra(MIME_TYPE + suffix, configuration.mimeType)
        val subtitles = configuration.subtitleConfigurations
        // The three lists come from one list in the same order, so index i of each describes the
        // same subtitle, and createMediaItem pairs them by that index.
        intent.putStringArrayListExtra(SUBTITLE_URI + suffix, ArrayList(subtitles.map { it.uri.toString() }))
        intent.putStringArrayListExtra(SUBTITLE_MIME_TYPE + suffix, ArrayList(subtitles.map { it.mimeType }))
        intent.putStringArrayListExtra(SUBTITLE_LANGUAGE + suffix, ArrayList(subtitles.map { it.language }))
    }

    /** The clipping bounds that differ from the whole item. */
    fun addClippingProperties(clipping: MediaItem.ClippingConfiguration, intent: Intent, suffix: String) {
        // A start of 0 and an end of TIME_END_OF_SOURCE mean no clipping, so they are skipped. For
        // example, a clip from 5000 ms to the end writes CLIP_START = 5000 and no CLIP_END.
        if (clipping.startPositionMs != 0L) intent.putExtra(CLIP_START + suffix, clipping.startPositionMs)
        if (clipping.endPositionMs != C.TIME_END_OF_SOURCE) intent.putExtra(CLIP_END + suffix, clipping.endPositionMs)
    }

    /** The items of a VIEW intent (its data) or of a VIEW_LIST intent (uri_<i>, from 0 on). */
    fun createMediaItems(intent: Intent): List<MediaItem> =
        if (intent.action == ACTION_VIEW_LIST) {
            // Counting stops at the first missing uri_i. With uri_0 and uri_2 but no uri_1, one
            // item is built, and an intent with no uri_0 gives an empty list.
            generateSequence(0) { it + 1 }.takeWhile { intent.hasExtra("uri_$it") }
                .map { createMediaItem(intent, Uri.parse(intent.getStringExtra("uri_$it")), "_$it") }.toList()
        } else {
            // A VIEW intent with no data throws IllegalStateException here.
            listOf(createMediaItem(intent, checkNotNull(intent.data), ""))
        }

    private fun createMediaItem(intent: Intent, uri: Uri, suffix: String): MediaItem {
        val uris = intent.getStringArrayListExtra(SUBTITLE_URI + suffix).orEmpty()
        val mimeTypes = intent.getStringArrayListExtra(SUBTITLE_MIME_TYPE + suffix).orEmpty()
        val languages = intent.getStringArrayListExtra(SUBTITLE_LANGUAGE + suffix).orEmpty()
        return MediaItem.Builder()
            .setUri(uri)
            .setMimeType(intent.getStringExtra(MIME_TYPE + suffix))
            .setMediaMetadata(MediaMetadata.Builder().setTitle(intent.getCharSequenceExtra("title$suffix")).build())
            .setSubtitleConfigurations(uris.indices.map {
                // The subtitle URIs set the count. A shorter mime-type or language list leaves the
                // missing entries null, and the language doubles as the label shown.
                MediaItem.SubtitleConfiguration.Builder(Uri.parse(uris[it])).setMimeType(mimeTypes.getOrNull(it))
                    .setLanguage(languages.getOrNull(it)).setLabel(languages.getOrNull(it)).build()
            })
            .setClippingConfiguration(
                MediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(intent.getLongExtra(CLIP_START + suffix, 0))
                    .setEndPositionMs(intent.getLongExtra(CLIP_END + suffix, C.TIME_END_OF_SOURCE)).build()
            )
            .build()
    }
}
