// Stand-in: Guava's ImmutableList under the shrunk name the track callback returns; it wraps the
// real one.
package com.google.common.collect;

public final class m0_2<E> {
    public final ImmutableList<E> list;

    public m0_2(ImmutableList<E> list) {
        this.list = list;
    }
}
