// Stand-in: ExoPlayer's Player under its shrunk name, with the shrunk member the player files
// call (d = getPlaybackState); a ForwardingPlayer that implements it hands a real player on.
package com.google.android.exoplayer2;

public interface e1_2 extends Player {
    default int d() {
        return getPlaybackState();
    }
}
