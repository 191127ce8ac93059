// Stand-in: ExoPlayer's CueGroup under the name the player-listener events pass; it wraps the real one.
package subtitle

import com.google.android.exoplayer2.text.CueGroup

class Cues(val cueGroup: CueGroup)
