// Stand-in: the MediaItemConverter of ExoPlayer's cast extension (not served) under the name the
// app uses; it converts between player media items and Cast queue items.
package cast

import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.MediaQueueItem

interface MediaQueueItemConverter {
    fun toMediaQueueItem(mediaItem: MediaItem): MediaQueueItem

    fun toMediaItem(mediaQueueItem: MediaQueueItem): MediaItem
}
