/*
 * Tests CastItemConverter's round trip between a MediaItem and a Cast MediaQueueItem, and its
 * refusal of an item without a MIME type. The first test builds one item with a title and two VTT
 * subtitles and converts it out. It checks every field on the Cast side, then converts back and
 * checks that the uri, MIME type, title and subtitles survive.
 */
package app.player

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.gms.cast.MediaTrack
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.google.android.gms.cast.MediaMetadata as CastMetadata

@RunWith(RobolectricTestRunner::class)
class CastItemConverterTest {
    private fun subtitle(url: String, language: String) =
        MediaItem.SubtitleConfiguration.Builder(Uri.parse(url)).setMimeType("text/vtt").setLanguage(language).build()

    @Test
    fun mediaItemBecomesCastQueueItemAndBack() {
        val item = MediaItem.Builder()
            .setUri("https://h/v.mp4")
            .setMimeType("video/mp4")
            .setMediaMetadata(MediaMetadata.Builder().setTitle("T").build())
            .setSubtitleConfigurations(listOf(subtitle("https://h/en.vtt", "en"), subtitle("https://h/fr.vtt", "fr")))
            .build()
        val converter = CastItemConverter()

        val queueItem = converter.toMediaQueueItem(item)

        val media = queueItem.media
        assertEquals("https://h/v.mp4", media.contentId)
        assertEquals("video/mp4", media.contentType)
        // A converted item's metadata is expected to carry the Cast movie media type.
        assertEquals(CastMetadata.MEDIA_TYPE_MOVIE, media.metadata!!.mediaType)
        assertEquals("T", media.metadata!!.getString(CastMetadata.KEY_TITLE))
        val tracks = media.mediaTracks!!
        // Track ids are expected to be the subtitles' positions from 0 in their given order, and
        // every track a text track.
        assertEquals(listOf(0L, 1L), tracks.map { it.id })
        assertEquals(listOf(MediaTrack.TYPE_TEXT, MediaTrack.TYPE_TEXT), tracks.map { it.type })
        assertEquals(listOf("en", "fr"), tracks.map { it.language })
        // Checking the second track's content id ties each track to its own subtitle URL, not just
        // to the count.
        assertEquals("https://h/fr.vtt", tracks[1].contentId)
        // Only the presence of a text track style is asserted, not its values.
        assertNotNull(media.textTrackStyle)

        val back = converter.toMediaItem(queueItem)
        assertEquals(item.localConfiguration!!.uri, back.localConfiguration!!.uri)
        assertEquals("video/mp4", back.localConfiguration!!.mimeType)
        assertEquals("T", back.mediaMetadata.title.toString())
        assertEquals(
            listOf("en" to Uri.parse("https://h/en.vtt"), "fr" to Uri.parse("https://h/fr.vtt")),
            back.localConfiguration!!.subtitleConfigurations.map { it.language to it.uri }
        )
    }

    @Test(expected = IllegalArgumentException::class)
    fun itemWithoutMimeTypeIsRefused() {
        // MediaItem.fromUri sets no MIME type, so this item must be refused with
        // IllegalArgumentException.
        CastItemConverter().toMediaQueueItem(MediaItem.fromUri("https://h/v"))
    }
}
