// Stand-in: Hilt's FragmentGetContextFix (isFragmentGetContextFixDisabled) under the name
// app/ui/hilt/Hilt*Fragment.java call (isDisabled), handing on to the real class.
package dg;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

public final class GetContextFix {
  private GetContextFix() {}

  public static boolean isDisabled(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }
}
