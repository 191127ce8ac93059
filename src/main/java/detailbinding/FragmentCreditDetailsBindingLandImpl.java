/*
 * Gives the landscape credit details layout its own binding type while reusing all view lookups
 * and dirty-flag handling of FragmentCreditDetailsBindingImpl.
 */
package detailbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of the landscape variant (layout-land): the same views by the same ids, laid out
 * side by side.
 */
public final class FragmentCreditDetailsBindingLandImpl extends FragmentCreditDetailsBindingImpl {
    public FragmentCreditDetailsBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
