// Stand-in: an ExoPlayer class under a shrunk name whose static player commands the app's merged
// callback reads (DEFAULT_OPTIONS: no commands).
package playback

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.e1_2

object AppComponents {
    @JvmField
    val DEFAULT_OPTIONS = e1_2.a_2(Player.Commands.EMPTY)
}
