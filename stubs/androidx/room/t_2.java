// Stand-in: the shrinker's outlined helper the player contract calls under this name (X1 =
// String.valueOf, the message of a failed not-null check).
package androidx.room;

public final class t_2 {
    public static String X1(Object message) {
        return String.valueOf(message);
    }
}
