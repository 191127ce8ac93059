/*
 * Exposes the my-list menu layout's three sort radio buttons and three include checkboxes as typed
 * fields. It holds no state beyond a pending-pass flag. The public constructor maps the view tree
 * into a seven-slot array, and the private constructor casts slots 1 to 6 into the fields.
 * setRootTag and invalidateAll follow, the latter scheduling a pass whose executeBindings only
 * clears mDirtyFlags.
 */
package n6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cloud.talrolor.sstream.R;


/**
 * The my-list menu of fragment_menu_mylist: the sort mode and the types a mixed list includes.
 */
public class FragmentMenuMylistBinding extends ViewDataBinding {
    public final RadioButton sortAz;
    public final RadioButton sortZa;
    public final RadioButton sortRecently;
    public final CheckBox includeMovies;
    public final CheckBox includeShows;
    public final CheckBox includeEpisodes;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sortAz, 1);
        sViewsWithIds.put(R.id.sortZa, 2);
        sViewsWithIds.put(R.id.sortRecently, 3);
        sViewsWithIds.put(R.id.includeMovies, 4);
        sViewsWithIds.put(R.id.includeShows, 5);
        sViewsWithIds.put(R.id.includeEpisodes, 6);
    }

    public FragmentMenuMylistBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and the six mapped views at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentMenuMylistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the base class is the number of locally observed fields, which is why
        // onFieldChange below never has an observable to answer for.
        super(bindingComponent, root, 0);
        this.sortAz = (RadioButton) bindings[1];
        this.sortZa = (RadioButton) bindings[2];
        this.sortRecently = (RadioButton) bindings[3];
        this.includeMovies = (CheckBox) bindings[4];
        this.includeShows = (CheckBox) bindings[5];
        this.includeEpisodes = (CheckBox) bindings[6];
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
        // Rejects every variable id, so a caller of the generic setter learns that nothing was
        // stored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since no observable is registered, reporting no change means an observed field never
        // triggers a rebind.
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
