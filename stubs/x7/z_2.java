// Stand-in: Hilt's internal Preconditions (checkState) under the name
// extension/BindingHiltFragment.java calls (z_2.e), handing on to the real class.
package x7;

import dagger.hilt.internal.Preconditions;

public final class z_2 {
  private z_2() {}

  public static void e(boolean expression, String message) {
    Preconditions.checkState(expression, message);
  }
}
