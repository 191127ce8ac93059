// Stand-in: ExoPlayer's ListenerSet under a shrunk name: ExoRequestListener is its Event,
// ExoEventListener its IterationFinishedEvent (notifyEvents = invoke(listener, flags)), each a
// real one.
package playerutil

import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet

class ListenerRegistry {
    interface ExoRequestListener : ListenerSet.Event<Any>

    interface ExoEventListener : ListenerSet.IterationFinishedEvent<Any> {
        fun notifyEvents(obj: Any, flowEvent: FlowEvent)

        override fun invoke(listener: Any, eventFlags: FlagSet) = notifyEvents(listener, FlowEvent(eventFlags))
    }
}
