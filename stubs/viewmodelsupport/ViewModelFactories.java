// Stand-in: Hilt's DefaultViewModelFactories (getFragmentFactory) under the name
// appupdate/BaseHiltFragment.java calls (forFragment), handing on to the real class.
package viewmodelsupport;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewModelFactories {
  private ViewModelFactories() {}

  public static ViewModelProvider.Factory forFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
  }
}
