/*
 * Binds the show poster row's single label and passes it to PosterItemBinding, which owns the
 * field. Like MovieItemBinding, it keeps its own sViewsWithIds and mDirtyFlags. The public
 * constructor maps a two-slot array and the private one casts slot 1 inside the super call. It
 * then tags the root and marks the binding dirty until executeBindings clears it.
 */
package n6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cloud.talrolor.sstream.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * A show poster row of show_item.
 */
public class ShowItemBinding extends PosterItemBinding {
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Declared here because PosterItemBinding has no flags. It goes from -1 to 1 in the
     * constructor and to 0 after the first pass.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 1);
    }

    public ShowItemBinding(DataBindingComponent bindingComponent, View root) {
        // Count 2 covers the root and the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ShowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast happens in the argument list because nothing on this can run before super. A
        // label missing from the layout arrives as null.
        super(bindingComponent, root, (MaterialTextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No data is bound to views; running bindings only clears the dirty bits.
            this.mDirtyFlags = 0;
        }
    }
}
