// Stand-in: ExoPlayer's Log under its shrunk name, with the shrunk member names app/util reads
// (c = e, f = w), handing on to the real one.
package fa;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Log;

public final class q_2 {
    public static void c(String tag, String message) {
        Log.e(tag, message);
    }

    public static void f(@Nullable String tag, String message) {
        Log.w(tag, message);
    }

    private q_2() {}
}
