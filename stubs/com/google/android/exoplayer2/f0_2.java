// Stand-in: ExoPlayer's ExoPlayerImpl under its shrunk name, with the static the player-listener
// events call: u0 = isPlaying(PlaybackInfo), a ready player that plays when ready, unsuppressed.
package com.google.android.exoplayer2;

public final class f0_2 {
    public static boolean u0(c1_2 playbackInfo) {
        return playbackInfo.playbackState == Player.STATE_READY
            && playbackInfo.playWhenReady
            && playbackInfo.playbackSuppressionReason == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
    }

    private f0_2() {}
}
