// Stand-in: Guava's Ordering under its shrunk name; it wraps the real one.
package com.google.common.collect;

public final class l0_2<T> {
    public final Ordering<T> ordering;

    public l0_2(Ordering<T> ordering) {
        this.ordering = ordering;
    }
}
