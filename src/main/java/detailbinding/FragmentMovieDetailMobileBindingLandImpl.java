/*
 * Gives the landscape movie detail layout its own binding type while keeping every lookup, dirty
 * bit and binding step of FragmentMovieDetailMobileBindingImpl.
 */
package detailbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of the landscape variant (layout-land): the same views by the same ids, laid out
 * side by side.
 */
public final class FragmentMovieDetailMobileBindingLandImpl extends FragmentMovieDetailMobileBindingImpl {
    public FragmentMovieDetailMobileBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
