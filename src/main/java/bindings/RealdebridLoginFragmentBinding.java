/*
 * Adds nothing to DeviceLoginBinding, because its layout has the same status, url and code views
 * under the shared ids.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of realdebird_login_fragment. */
public class RealdebridLoginFragmentBinding extends DeviceLoginBinding {
    public RealdebridLoginFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
