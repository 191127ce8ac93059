/*
 * Binds a provider entry to a menu row. setMenuData or setVariable stores the entry and sets dirty
 * bit 1, and requestRebind asks for a pass. executeBindings then writes the title and description
 * and marks the row activated when the entry is selected. onFieldChange always returns false, so a
 * change to the entry shows only after it is set again or invalidateAll runs.
 */
package detailbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cloud.talrolor.sstream.R;
import com.domain.persistence.entities.ProviderEntity;
import com.dorroro.detail.BR;
import com.google.android.material.textview.MaterialTextView;
import databinding.MenuDetailItemBinding;

public final class MenuDetailItemBindingImpl extends MenuDetailItemBinding {
    /** View ids to slots of the bindings array (slot 0 is the root), as the constructor casts them. */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
    }

    public MenuDetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the linear layout root at 0, the title at 1, the subtitle at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MenuDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the subtitle before the title, so slot 2 is passed before slot 1.
        super(bindingComponent, root, (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the menuData variable, bit 2 everything else.
            this.mDirtyFlags = 2;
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
        if (BR.menuData == variableId) {
            setMenuData((ProviderEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMenuData(ProviderEntity menuData) {
        this.mMenuData = menuData;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ProviderEntity menuData = this.mMenuData;
        // Bit 1, from a new entry, and bit 2, from invalidateAll, both redo all three writes.
        if ((dirtyFlags & 3) != 0) {
            this.title.setText(menuData == null ? null : menuData.getTitle());
            this.subtitle.setText(menuData == null ? null : menuData.getDescription());
            // Activation is set on the root view itself; a null entry, or one that is not
            // selected, leaves the row deactivated.
            getRoot().setActivated(menuData != null && menuData.getSelected());
        }
    }
}
