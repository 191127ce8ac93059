// Stand-in: the shrinker's outlined string concatenations gathered under the name
// androidx.fragment.app.c0_2 (g and i, read by app/util; h, read by the home binder mapper).
package androidx.fragment.app;

import androidx.annotation.Nullable;

public final class c0_2 {
    public static String g(String text, int value) {
        return text + value;
    }

    public static String h(String text, @Nullable Object value) {
        return text + value;
    }

    public static String i(@Nullable String first, String second) {
        return first + second;
    }

    private c0_2() {}
}
