// Stand-in: the MediaItemConverter of ExoPlayer's cast extension (not served) under the name the
// app uses; it converts between player media items (the shrunk q0_2) and Cast queue items.
package cast

import com.google.android.exoplayer2.q0_2
import com.google.android.gms.cast.MediaQueueItem

interface MediaQueueItemConverter {
    fun toMediaQueueItem(mediaItem: q0_2): MediaQueueItem

    fun toMediaItem(mediaQueueItem: MediaQueueItem): q0_2
}
