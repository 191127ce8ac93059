// Stand-in: Guava's ImmutableMap under its shrunk name; a_2 is ImmutableMap.Builder with the
// shrunk member names ViewModelFactory.kt calls (b = put, a = buildOrThrow), handing on to Guava.
package com.google.common.collect;

public final class v_2 {
  private v_2() {}

  public static final class a_2<K, V> {
    private final ImmutableMap.Builder<K, V> builder;

    public a_2(int expectedSize) {
      builder = ImmutableMap.builderWithExpectedSize(expectedSize);
    }

    public a_2<K, V> b(K key, V value) {
      builder.put(key, value);
      return this;
    }

    public n0_2 a() {
      return new n0_2(builder.buildOrThrow());
    }
  }
}
