// Stand-in: ExoPlayer's PlaybackParameters under its shrunk name; it wraps the real one.
package com.google.android.exoplayer2;

public final class d1_2 {
    public final PlaybackParameters playbackParameters;

    public d1_2(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }
}
