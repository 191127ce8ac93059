// Stand-in: the DefaultMediaItemConverter of ExoPlayer's cast extension (not served) under the
// name the app uses: a media item travels in a Cast queue item's custom data as JSON (id, URI,
// mime type, title, subtitles) and is rebuilt from there.
package cast

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import org.json.JSONArray
import org.json.JSONObject

/**
 * Unlike the cast extension's converter, this class does not implement MediaQueueItemConverter and
 * has no toMediaQueueItem; only customDataOf writes the data that toMediaItem reads.
 */
class DefaultQueueItemConverter {

    fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem {
        val item = mediaQueueItem.media.customData!!.getJSONObject(KEY_MEDIA_ITEM)
        val subtitles = item.getJSONArray("subtitles")
        return MediaItem.Builder()
            .setMediaId(item.getString("mediaId"))
            .setUri(item.getString("uri"))
            .setMimeType(item.optString("mimeType", null))
            .setMediaMetadata(MediaMetadata.Builder().setTitle(item.optString("title", null)).build())
            .setSubtitleConfigurations((0 until subtitles.length()).map {
                val subtitle = subtitles.getJSONObject(it)
                MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitle.getString("uri")))
                    .setMimeType(subtitle.optString("mimeType", null))
                    .setLanguage(subtitle.optString("language", null))
                    .build()
            })
            .build()
    }

    companion object {
        private const val KEY_MEDIA_ITEM = "mediaItem"

        fun customDataOf(item: MediaItem): JSONObject {
            val configuration = item.localConfiguration!!
            val subtitles = JSONArray()
            configuration.subtitleConfigurations.forEach {
                subtitles.put(
                    JSONObject().put("uri", it.uri.toString()).put("mimeType", it.mimeType).put("language", it.language)
                )
            }
            // No DRM configuration is written here, though the cast extension's converter carries
            // it.
            return JSONObject().put(
                KEY_MEDIA_ITEM,
                JSONObject()
                    .put("mediaId", item.mediaId)
                    .put("uri", configuration.uri.toString())
                    .put("mimeType", configuration.mimeType)
                    .put("title", item.mediaMetadata.title?.toString())
                    .put("subtitles", subtitles)
            )
        }
    }
}
