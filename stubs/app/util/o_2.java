// Stand-in: ExoPlayer's DummyExoMediaDrm under its shrunk name, holding the real one.
package app.util;

import com.google.android.exoplayer2.drm.DummyExoMediaDrm;

public final class o_2 extends q_2 {
    public o_2() {
        super(new DummyExoMediaDrm());
    }
}
