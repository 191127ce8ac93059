// Stand-in: Guava's CollectPreconditions under the shrunk name ViewModelFactory.kt calls
// (b = checkNonnegative), handing on to the real Guava class of this package.
package com.google.common.collect;

public final class d0 {
  private d0() {}

  public static int b(int value, String name) {
    return CollectPreconditions.checkNonnegative(value, name);
  }
}
