// Stand-in: ExoPlayer's FlagSet under a shrunk name; it wraps the real one.
package playerutil

import com.google.android.exoplayer2.util.FlagSet

class FlowEvent(val flagSet: FlagSet)
