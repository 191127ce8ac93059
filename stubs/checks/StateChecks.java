// Stand-in: Hilt's internal Preconditions (checkState) under the name
// appupdate/BaseHiltFragment.java calls, handing on to the real class.
package checks;

import dagger.hilt.internal.Preconditions;

public final class StateChecks {
  private StateChecks() {}

  public static void checkState(boolean expression, String message) {
    Preconditions.checkState(expression, message);
  }
}
