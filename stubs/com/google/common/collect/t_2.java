// Stand-in: Guava's ImmutableList under the shrunk name whose empty list iterator (c, private
// there) the track callback reads.
package com.google.common.collect;

public final class t_2 {
    public static final UnmodifiableListIterator<Object> c = ImmutableList.of().listIterator();

    private t_2() {}
}
