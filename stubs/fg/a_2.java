// Stand-in: Hilt's DefaultViewModelFactories (getFragmentFactory) under the name
// extension/BindingHiltFragment.java calls (a_2.b), handing on to the real class.
package fg;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class a_2 {
  private a_2() {}

  public static ViewModelProvider.Factory b(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
  }
}
