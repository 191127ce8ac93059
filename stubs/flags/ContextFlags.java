// Stand-in: Hilt's FragmentGetContextFix (isFragmentGetContextFixDisabled) under the name the
// detail fragment bases call (isHiltContext), handing on to the real class.
package flags;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextFlags {
  private ContextFlags() {}

  public static boolean isHiltContext(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }
}
