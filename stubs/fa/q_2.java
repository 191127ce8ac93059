// Stand-in: ExoPlayer's Log under its shrunk name, with the shrunk member name app/util reads
// (f = w, taking a nullable tag as app/util passes it), handing on to the real one.
package fa;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Log;

public final class q_2 {
    public static void f(@Nullable String tag, String message) {
        Log.w(tag, message);
    }

    private q_2() {}
}
