// Stand-in: ExoPlayer's Player under its shrunk name, holding Player.Listener as c_2 with the
// shrunk callbacks whose shape its callers change: L onPositionDiscontinuity (its arguments in the
// shrunk order); d and e are callbacks whose arguments the shrinker dropped or whose type is not
// identified, with nothing to hand on to.
package com.google.android.exoplayer2;

import mylistland.FragmentMylistLandBinding;

public interface e1_2 extends Player {
    interface c_2 extends Player.Listener {
        default void L(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
            onPositionDiscontinuity(oldPosition, newPosition, reason);
        }

        default void d() {}

        default void e(FragmentMylistLandBinding value) {}
    }
}
