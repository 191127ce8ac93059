// Stand-in: Hilt's FragmentGetContextFix (isFragmentGetContextFixDisabled) under the name the
// account fragment bases call (isHilt), handing on to the real class.
package hiltcontexts;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextChecks {
  private ContextChecks() {}

  public static boolean isHilt(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }
}
