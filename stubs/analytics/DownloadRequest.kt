// Stand-in: ExoPlayer's DefaultAnalyticsCollector under a shrunk name, with the event times it
// hands on with each batch of events (eventDetails = its event times by event).
package analytics

import android.util.SparseArray
import com.google.android.exoplayer2.analytics.AnalyticsListener

class DownloadRequest {
    @JvmField
    val eventDetails = SparseArray<AnalyticsListener.EventTime>()
}
