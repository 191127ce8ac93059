/*
 * Exposes a home panel layout's header text and item row as typed fields and keeps only a
 * pending-pass flag. The public constructor has mapBindings fill a three-slot array from the root.
 * The private constructor casts slot 1 to headerTitle and slot 2 to recyclerView, tags the root
 * and calls invalidateAll. hasPendingBindings stays true until executeBindings sets mDirtyFlags to
 * 0.
 */
package n6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cloud.talrolor.sstream.R;

import com.google.android.material.textview.MaterialTextView;

/**
 * A home panel of movies_view_panel: its header and the row of its first items.
 */
public class MoviesViewPanelBinding extends ViewDataBinding {
    public final MaterialTextView headerTitle;
    public final RecyclerView recyclerView;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set as -1 before the constructor runs invalidateAll, so the binding reads as
     * pending from the start.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public MoviesViewPanelBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 is one more than the highest slot, 2, in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MoviesViewPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerTitle = (MaterialTextView) bindings[1];
        // A view of another type under recyclerView fails this cast at construction. If the id is
        // missing, the field stays null.
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings and executeBindings also take, so a
            // caller polling for pending work never sees a torn update.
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
