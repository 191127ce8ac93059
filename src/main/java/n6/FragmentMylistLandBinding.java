/*
 * Binds the landscape my-list layout through FragmentMylistBinding's protected constructor and
 * inherits its fields, flags and overrides unchanged.
 */
package n6;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The landscape variant of fragment_mylist (layout-land): the same views under the same ids.
 */
public class FragmentMylistLandBinding extends FragmentMylistBinding {
    public FragmentMylistLandBinding(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds here is the inherited map, so the landscape layout must carry the same
        // four ids.
        super(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
}
