/*
 * Fills a HashMap with four entries in one call, in the order tag1 to tag4. When tags repeat, the
 * later id replaces the earlier one.
 */
package app.util;

import java.util.HashMap;

/**
 * The shrinker's outlined map helpers.
 */
public final class MapUtil {
    private MapUtil() {
    }

    /** Puts four tag-to-id pairs into map; each id comes before its tag except the first. */
    public static void putFour(int id1, HashMap<String, Integer> map, String tag1, int id2, String tag2, int id3, String tag3, int id4, String tag4) {
        map.put(tag1, Integer.valueOf(id1));
        map.put(tag2, Integer.valueOf(id2));
        map.put(tag3, Integer.valueOf(id3));
        map.put(tag4, Integer.valueOf(id4));
    }
}
