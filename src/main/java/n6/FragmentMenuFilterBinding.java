/*
 * Exposes the five controls of the filter layout as typed fields: a switch, three text inputs and
 * an apply button. It only tracks whether a binding pass is pending. mapBindings fills a six-slot
 * array from the root's view tree, and the private constructor casts slots 1 to 5 in sViewsWithIds
 * order. invalidateAll then marks the binding dirty and schedules the pass whose executeBindings
 * clears the mark.
 */
package n6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cloud.talrolor.sstream.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The filter menu of fragment_menu_filter.
 */
public class FragmentMenuFilterBinding extends ViewDataBinding {
    public final SwitchMaterial adultSwitch;
    public final EditText ratingInput;
    public final EditText yearInput;
    public final EditText languageInput;
    public final MaterialButton applyButton;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adultSwitch, 1);
        sViewsWithIds.put(R.id.ratingInput, 2);
        sViewsWithIds.put(R.id.yearInput, 3);
        sViewsWithIds.put(R.id.languageInput, 4);
        sViewsWithIds.put(R.id.applyButton, 5);
    }

    public FragmentMenuFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 for the root, then 1 to 5 for adultSwitch, ratingInput, yearInput,
        // languageInput and applyButton, matching the numbers put into sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentMenuFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The slot indexes must match the static map exactly. Swapping two numbers there would put
        // a view in the wrong field or fail the cast.
        this.adultSwitch = (SwitchMaterial) bindings[1];
        this.ratingInput = (EditText) bindings[2];
        this.yearInput = (EditText) bindings[3];
        this.languageInput = (EditText) bindings[4];
        this.applyButton = (MaterialButton) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the class reads the flags only as zero or non-zero.
            // The write is made under the lock before requestRebind asks for the pass that calls
            // executeBindings.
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
