/*
 * Holds the status text and the sync button of its layout, both found by id once when the binding
 * is built.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;

import cloud.talrolor.sstream.R;

/** The binding of fragment_trakt_sync. */
public class FragmentTraktSyncBinding extends NoVariablesBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 match the indexes read back below. views returns an array of three, with
        // the root at 0.
        sViewsWithIds.put(R.id.status, 1);
        sViewsWithIds.put(R.id.syncButton, 2);
    }

    public final TextView status;
    public final MaterialButton syncButton;

    public FragmentTraktSyncBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, views(bindingComponent, root, sViewsWithIds));
    }

    /**
     * The private constructor receives the views already found, so both fields can stay final.
     */
    private FragmentTraktSyncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.status = (TextView) bindings[1];
        this.syncButton = (MaterialButton) bindings[2];
    }
}
