// Stand-in: ExoPlayer's FrameworkMediaDrm under its shrunk name, whose constructor fails with the
// platform's exception (UnsupportedSchemeException for an unknown scheme); it opens the real one.
package app.util;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import java.util.UUID;

public final class v_2 extends q_2 {
    public v_2(UUID uuid) throws Exception {
        super(open(uuid));
    }

    private static ExoMediaDrm open(UUID uuid) throws Exception {
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
            throw (Exception) e.getCause();
        }
    }
}
