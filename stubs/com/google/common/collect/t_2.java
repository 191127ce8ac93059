// Stand-in: Guava's ImmutableList under the shrunk name whose builder the track callback uses (a_2:
// c = add, e = build), with its empty list iterator (c, of the shrunk UnmodifiableListIterator
// b_2), each handing on to the real ones.
package com.google.common.collect;

public final class t_2 {
    public static final b_2 c = new b_2(ImmutableList.of().listIterator());

    public static final class b_2 {
        public final UnmodifiableListIterator<Object> iterator;

        b_2(UnmodifiableListIterator<Object> iterator) {
            this.iterator = iterator;
        }
    }

    public static final class a_2<E> {
        private final ImmutableList.Builder<E> builder = ImmutableList.builder();

        public a_2<E> c(E element) {
            builder.add(element);
            return this;
        }

        public m0_2<E> e() {
            return new m0_2<>(builder.build());
        }
    }

    private t_2() {}
}
