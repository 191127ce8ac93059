/*
 * Finds the status, url and code views once when the binding is built and keeps them in final
 * fields. The subclasses differ by layout alone, so all four share one id table.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cloud.talrolor.sstream.R;

/**
 * The views of the four device-code sign-in layouts: where to go, the code to enter there, and the
 * state of the sign-in.
 */
public abstract class DeviceLoginBinding extends NoVariablesBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers must match the indexes read in the private constructor: status 1, url
        // 2, code 3.
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.url, 2);
        sViewsWithIds.put(R.id.code, 3);
    }

    public final TextView status;
    public final TextView url;
    public final TextView code;

    /**
     * views is static, so it can run inside the this(...) call, before super, and pass the found
     * views to the private constructor.
     */
    protected DeviceLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, views(bindingComponent, root, sViewsWithIds));
    }

    private DeviceLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.status = (TextView) bindings[1];
        this.url = (TextView) bindings[2];
        this.code = (TextView) bindings[3];
    }
}
