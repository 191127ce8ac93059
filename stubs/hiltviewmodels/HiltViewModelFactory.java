// Stand-in: Hilt's DefaultViewModelFactories (getFragmentFactory) under the name the account
// fragment bases call (HiltViewModelFactory.create), handing on to the real class.
package hiltviewmodels;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class HiltViewModelFactory {
  private HiltViewModelFactory() {}

  public static ViewModelProvider.Factory create(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
  }
}
