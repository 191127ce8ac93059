// Stand-in: the immutable map Guava's ImmutableMap.Builder builds, under the shrunk name
// ViewModelFactory.kt declares as the type of its ViewModel map; it hands every call on to the
// real ImmutableMap it wraps.
package com.google.common.collect;

import java.util.Map;

public final class n0_2 extends ForwardingMap<Object, Object> {
  private final ImmutableMap<Object, Object> map;

  @SuppressWarnings("unchecked")
  n0_2(ImmutableMap<?, ?> map) {
    this.map = (ImmutableMap<Object, Object>) map;
  }

  @Override
  protected Map<Object, Object> delegate() {
    return map;
  }
}
