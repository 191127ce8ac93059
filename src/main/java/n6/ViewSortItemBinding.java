/*
 * Binds one sort option row, where the label's text comes from the bound SortData's name. The
 * label and the selected-indicator view are handed to SortItemBinding. setSortData, called
 * directly or through setVariable with BR.sortData, stores the data and sets bit 1 of mDirtyFlags.
 * invalidateAll sets bit 2, and both request a rebind. executeBindings takes and clears the flags
 * under the lock, then rewrites the label when either bit was set.
 */
package n6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.home.SortData;

import cloud.talrolor.sstream.R;

import com.dorroro.home.BR;
import com.google.android.material.textview.MaterialTextView;

/**
 * The binding of view_sort_item: the option's name is bound from sortData.
 */
public class ViewSortItemBinding extends SortItemBinding {
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.selectedIndicator, 2);
    }

    public ViewSortItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewSortItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialTextView) bindings[1], (View) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 1 is sortData, 2 the whole layout.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.sortData is accepted; any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (BR.sortData == variableId) {
            setSortData((SortData) variable);
            return true;
        }
        return false;
    }

    @Override // n6.SortItemBinding
    public void setSortData(SortData sortData) {
        this.mSortData = sortData;
        synchronized (this) {
            // Or-ing keeps a pending bit 2 from invalidateAll, so a full rebind queued before this
            // call still runs.
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read after the lock is released; a setSortData that lands meanwhile sets bit 1 again and
        // requests another pass.
        SortData sortData = this.mSortData;
        // Mask 3 covers both bits. After invalidateAll alone the flags are 2, so the label is
        // still written, as null if no SortData is set yet.
        if ((dirtyFlags & 3) != 0) {
            this.label.setText(sortData != null ? sortData.getName() : null);
        }
    }
}
