// Stand-in: ExoPlayer's AnalyticsListener under a shrunk name, with the members the app's merged
// callback calls: onEvents, and the DRM session callbacks whose event times the shrinker dropped
// (onSessionAcquired = onDrmSessionAcquired, onKeysLoaded/Restored/Removed = onDrmKeys...,
// onSessionReleased = onDrmSessionReleased).
package analytics

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.Player

interface ListenerSink {
    fun onEvents(player: Player, events: AnalyticsListener.Events)

    fun onSessionAcquired()

    fun onKeysLoaded()

    fun onKeysRestored()

    fun onKeysRemoved()

    fun onSessionReleased()
}
