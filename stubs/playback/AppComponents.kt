// Stand-in: an ExoPlayer class under a shrunk name whose static player commands the app's merged
// callback reads (DEFAULT_OPTIONS: no commands).
package playback

import com.google.android.exoplayer2.Player

object AppComponents {
    @JvmField
    val DEFAULT_OPTIONS: Player.Commands = Player.Commands.EMPTY
}
