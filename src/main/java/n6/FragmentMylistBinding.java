/*
 * Exposes the my-list layout's two tab rows, menu button and list as typed fields, with a
 * constructor that the landscape subclass reuses. The public constructor maps the portrait layout
 * into five slots. FragmentMylistLandBinding maps its own root with the same sViewsWithIds and
 * hands the array to the protected constructor. In both cases the constructor casts slots 1 to 4,
 * tags the root and marks the binding dirty until executeBindings clears it.
 */
package n6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cloud.talrolor.sstream.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The my-list screen of fragment_mylist (portrait); FragmentMylistLandBinding binds the landscape variant.
 */
public class FragmentMylistBinding extends ViewDataBinding {
    public final TabLayout listTabs;
    public final TabLayout typeTabs;
    public final MaterialButton menuButton;
    public final RecyclerView recyclerView;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Shared by the landscape subclass, which declares no flags of its own. It holds -1 until the
     * constructor's invalidateAll stores 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listTabs, 1);
        sViewsWithIds.put(R.id.typeTabs, 2);
        sViewsWithIds.put(R.id.menuButton, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public FragmentMylistBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root, listTabs, typeTabs, menuButton, recyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * Protected rather than private so FragmentMylistLandBinding can pass in its own mapped array.
     * Both layouts therefore depend on the same slot order, 1 to 4.
     */
    protected FragmentMylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.listTabs = (TabLayout) bindings[1];
        this.typeTabs = (TabLayout) bindings[2];
        this.menuButton = (MaterialButton) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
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
