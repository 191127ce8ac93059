// Stand-in: the shrinker's outlined helper the player contract calls under this name (X1 =
// String.valueOf, the message of a failed not-null check), and the crash reporter's logger it also
// holds (a: q1 = d, C2 = w, under the reporter's tag).
package androidx.room;

import android.util.Log;

public final class t_2 {
    public static final Logger a = new Logger();

    public static String X1(Object message) {
        return String.valueOf(message);
    }

    public static final class Logger {
        public void q1(String message) {
            Log.d("FirebaseCrashlytics", message);
        }

        public void C2(String message, Throwable throwable) {
            Log.w("FirebaseCrashlytics", message, throwable);
        }
    }
}
