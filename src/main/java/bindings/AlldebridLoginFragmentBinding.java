/*
 * Adds nothing to DeviceLoginBinding, because its layout has the same status, url and code views
 * found by the same ids.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of alldebird_login_fragment. */
public class AlldebridLoginFragmentBinding extends DeviceLoginBinding {
    public AlldebridLoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
