// Stand-in: ExoPlayer's ExoMediaDrm under its shrunk name: it holds the real media DRM. c_2 is
// ExoMediaDrm.Provider with its shrunk member (a = acquireExoMediaDrm), handed on to the library.
package app.util;

import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.util.UUID;

public class q_2 {
    public final ExoMediaDrm mediaDrm;

    public q_2(ExoMediaDrm mediaDrm) {
        this.mediaDrm = mediaDrm;
    }

    public interface c_2 extends ExoMediaDrm.Provider {
        q_2 a(UUID uuid);

        @Override
        default ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
            return a(uuid).mediaDrm;
        }
    }
}
