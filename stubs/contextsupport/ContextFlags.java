// Stand-in: Hilt's FragmentGetContextFix (isFragmentGetContextFixDisabled) under the name
// appupdate/BaseHiltFragment.java calls (isSet), handing on to the real class.
package contextsupport;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextFlags {
  private ContextFlags() {}

  public static boolean isSet(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }
}
