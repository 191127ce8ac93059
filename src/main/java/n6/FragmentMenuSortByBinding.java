/*
 * Exposes the sort menu layout's single list as a typed field and keeps the usual pending-pass
 * flag. The public constructor maps the view tree into a two-slot array. The private constructor
 * casts slot 1 into recyclerView, tags the root and calls invalidateAll. hasPendingBindings stays
 * true until the scheduled executeBindings sets mDirtyFlags to 0.
 */
package n6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cloud.talrolor.sstream.R;


/**
 * The sort menu of fragment_menu_sort_by.
 */
public class FragmentMenuSortByBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public FragmentMenuSortByBinding(DataBindingComponent bindingComponent, View root) {
        // Count 2 covers the root at slot 0 and recyclerView at slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentMenuSortByBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        // setRootTag stores this binding on the root view so DataBindingUtil.getBinding can find
        // it later. invalidateAll then schedules the first pass once the fields are in place.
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
