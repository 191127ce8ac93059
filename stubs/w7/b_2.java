// Stand-in: ExoPlayer's AnalyticsListener under its shrunk name, with the shrunk member app/util
// calls (k0 = onMediaItemTransition, taking the event time as app/util passes it, nullable),
// handed on to the real one.
package w7;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.MediaItem;

public interface b_2 extends AnalyticsListener {
    default void k0(EventTime eventTime, @Nullable MediaItem mediaItem, int reason) {
        onMediaItemTransition(eventTime, mediaItem, reason);
    }
}
