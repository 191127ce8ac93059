// Stand-in: ExoPlayer's Player under its shrunk name, with the shrunk member the player files
// call (d = getPlaybackState); a ForwardingPlayer that implements it hands a real player on.
// c_2 is Player.Listener under its shrunk member names, each handing on to the real callback
// (q onMetadata, j onCues, Y onPlaybackParametersChanged, o0 onIsPlayingChanged, K
// onDeviceInfoChanged, L onPositionDiscontinuity);
// d and e are callbacks whose arguments the shrinker dropped or whose type is not identified, with
// nothing to hand on to. d_2 is Player.PositionInfo and a_2 Player.Commands, each wrapping the real one.
package com.google.android.exoplayer2;

import mylistland.FragmentMylistLandBinding;
import subtitle.Cues;

public interface e1_2 extends Player {
    default int d() {
        return getPlaybackState();
    }

    interface c_2 extends Player.Listener {
        default void q(com.google.android.exoplayer2.metadata.Metadata metadata) {
            onMetadata(metadata);
        }

        default void j(Cues cues) {
            onCues(cues.getCueGroup());
        }

        default void Y(d1_2 playbackParameters) {
            onPlaybackParametersChanged(playbackParameters.playbackParameters);
        }

        default void o0(boolean isPlaying) {
            onIsPlayingChanged(isPlaying);
        }

        default void K(m_2 deviceInfo) {
            onDeviceInfoChanged(deviceInfo.deviceInfo);
        }

        default void L(int reason, d_2 oldPosition, d_2 newPosition) {
            onPositionDiscontinuity(oldPosition.positionInfo, newPosition.positionInfo, reason);
        }

        default void d() {}

        default void e(FragmentMylistLandBinding value) {}
    }

    final class d_2 {
        public final Player.PositionInfo positionInfo;

        public d_2(Player.PositionInfo positionInfo) {
            this.positionInfo = positionInfo;
        }
    }

    final class a_2 {
        public final Player.Commands commands;

        public a_2(Player.Commands commands) {
            this.commands = commands;
        }
    }
}
