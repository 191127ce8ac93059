// Stand-in: ExoPlayer's Util under a shrunk name, with the static the app's merged callback reads
// (API_LEVEL = SDK_INT).
package playerutil;

import com.google.android.exoplayer2.util.Util;

public final class ImageUtils {
    public static final int API_LEVEL = Util.SDK_INT;

    private ImageUtils() {}
}
