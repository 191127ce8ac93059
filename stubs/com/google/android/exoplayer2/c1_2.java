// Stand-in: ExoPlayer's PlaybackInfo (package-private there) under its shrunk name, with the parts
// f0_2.u0 reads: the playback state, play-when-ready and the playback suppression reason.
package com.google.android.exoplayer2;

public final class c1_2 {
    public final int playbackState;
    public final boolean playWhenReady;
    public final int playbackSuppressionReason;

    public c1_2(int playbackState, boolean playWhenReady, int playbackSuppressionReason) {
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        this.playbackSuppressionReason = playbackSuppressionReason;
    }
}
