// Stand-in: ExoPlayer's Player under its shrunk name, holding its shrunk types the player files
// use. c_2 is Player.Listener with the shrunk callbacks whose shape its callers change:
// L onPositionDiscontinuity (its arguments in the shrunk order); d and e are callbacks whose
// arguments the shrinker dropped or whose type is not identified, with nothing to hand on to.
// d_2 is Player.PositionInfo and a_2 Player.Commands, each wrapping the real one.
package com.google.android.exoplayer2;

import mylistland.FragmentMylistLandBinding;

public interface e1_2 extends Player {
    interface c_2 extends Player.Listener {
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
