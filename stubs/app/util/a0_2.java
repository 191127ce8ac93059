// Stand-in: ExoPlayer's UnsupportedDrmException (final there) under its shrunk name, with its
// arguments in the shrunk order (cause, reason); it holds the real exception.
package app.util;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;

public final class a0_2 {
    public final UnsupportedDrmException exception;

    public a0_2(Exception cause, int reason) {
        exception = new UnsupportedDrmException(reason, cause);
    }
}
