/*
 * Exposes the heading and list of a detail menu layout with no bound data. The constructor finds
 * both views by id, and the dirty flag only tracks whether the first, empty binding pass has run.
 */
package detailbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cloud.talrolor.sstream.R;
import com.google.android.material.textview.MaterialTextView;
import databinding.FragmentDetailMenuBinding;

public final class FragmentDetailMenuBindingImpl extends FragmentDetailMenuBinding {
    /** View ids to slots of the bindings array (slot 0 is the root), as the constructor casts them. */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public FragmentDetailMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the linear layout root at 0, the title at 1, the list at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentDetailMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes the list first, then the title.
        super(bindingComponent, root, (RecyclerView) bindings[2], (MaterialTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no variable exists; invalidateAll both sets it and
            // schedules a pass through requestRebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and ignores the value, so a caller can set variables on any binding
        // without error.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No data is bound to views; running bindings only clears the dirty bits.
            this.mDirtyFlags = 0;
        }
    }
}
