// Stand-in: Hilt's FragmentGetContextFix (isFragmentGetContextFixDisabled) under the name
// extension/BindingHiltFragment.java calls (a_2.a), handing on to the real class.
package dg;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

public final class a_2 {
  private a_2() {}

  public static boolean a(Context context) {
    return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
  }
}
