/*
 * Gives typed access to the image, the three text views and the list of a credit details screen
 * without binding any data to them. The constructor maps ids to slots and passes the views up. The
 * dirty flag only records whether a first pass has run, and executeBindings merely clears it.
 */
package detailbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cloud.talrolor.sstream.R;
import com.google.android.material.textview.MaterialTextView;
import databinding.FragmentCreditDetailsBinding;

public class FragmentCreditDetailsBindingImpl extends FragmentCreditDetailsBinding {
    /** View ids to slots of the bindings array (slot 0 is the root), as the constructor casts them. */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.info, 3);
        sViewsWithIds.put(R.id.details, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public FragmentCreditDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the scroll view root at 0 and the five ids of sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentCreditDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is details, image, info, recyclerView, title, so the slot indices run 4, 1, 3,
        // 5, 2.
        super(bindingComponent, root, (MaterialTextView) bindings[4], (ImageView) bindings[1], (MaterialTextView) bindings[3], (RecyclerView) bindings[5], (MaterialTextView) bindings[2]);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because with no variables there is nothing else to track;
            // hasPendingBindings stays true until executeBindings runs.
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
        // Any id is accepted and the value is ignored, so setting a variable on this binding never
        // fails and never triggers a rebind.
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
