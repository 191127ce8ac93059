/*
 * mDirtyFlags is the only state, and every access to it is synchronized on the binding. A value of
 * 1 means a rebind is owed, and 0 means executeBindings has run. With no variables, a rebind does
 * nothing but clear the flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of this module's bindings: their layouts bind no variable, so a binding holds its views and
 * a rebind writes nothing.
 */
public abstract class NoVariablesBinding extends ViewDataBinding {
    /**
     * The -1 never lasts. Field initializers run after super returns, and then invalidateAll in
     * the constructor sets 1.
     */
    public long mDirtyFlags = -1;

    protected NoVariablesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    /** The views of root with the ids in viewsWithIds, at their slots; slot 0 is the root. */
    protected static Object[] views(DataBindingComponent bindingComponent, View root, SparseIntArray viewsWithIds) {
        // The size is the number of ids plus one for slot 0, so three ids give an array of four.
        return mapBindings(bindingComponent, root, viewsWithIds.size() + 1, null, viewsWithIds);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returning false tells the caller that the variable id is not one this layout has.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
