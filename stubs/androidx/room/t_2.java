// Stand-in: the crash reporter's logger (not rebuilt) under the shrunk name the app's merged
// callback reads (a: q1 = d, C2 = w, under the reporter's tag).
package androidx.room;

import android.util.Log;

public final class t_2 {
    public static final Logger a = new Logger();

    public static final class Logger {
        public void q1(String message) {
            Log.d("FirebaseCrashlytics", message);
        }

        public void C2(String message, Throwable throwable) {
            Log.w("FirebaseCrashlytics", message, throwable);
        }
    }
}
