// Stand-in: ExoPlayer's AnalyticsListener under a shrunk name, with the members the app's merged
// callback calls: onEvents, and the DRM session callbacks whose event times the shrinker dropped
// (onSessionAcquired = onDrmSessionAcquired, onKeysLoaded/Restored/Removed = onDrmKeys...,
// onSessionReleased = onDrmSessionReleased). Events wraps the real AnalyticsListener.Events.
package analytics

import android.util.SparseArray
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.Player
import playerutil.FlowEvent

interface ListenerSink {
    fun onEvents(player: Player, events: Events)

    fun onSessionAcquired()

    fun onKeysLoaded()

    fun onKeysRestored()

    fun onKeysRemoved()

    fun onSessionReleased()

    class Events(flags: FlowEvent, eventDetails: SparseArray<AnalyticsListener.EventTime>) {
        val events = AnalyticsListener.Events(flags.flagSet, eventDetails)
    }
}
