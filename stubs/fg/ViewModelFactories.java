// Stand-in: Hilt's DefaultViewModelFactories under the name app/ui/hilt/Hilt*Fragment.java call,
// handing on to the real class.
package fg;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewModelFactories {
  private ViewModelFactories() {}

  public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
  }
}
