/*
 * Binds one extension row from the providerInfo variable. setProviderInfo stores it and sets bit
 * 1, invalidateAll sets bit 2, and each requests a rebind. executeBindings snapshots and clears
 * the bits under the lock, then rewrites the radio button's text, its checked state and the
 * description. No id map is passed, so the views are found only through the layout's binding tags.
 */
package k6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.domain.persistence.entities.ProviderEntity;
import com.dorroro.extension.client.BR;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of ext_item, one stream provider extension: its title, checked when it is the selected
 * one, and its description, from the providerInfo variable.
 */
public class ExtItemBinding extends ViewDataBinding {
    private final LinearLayout mboundView0;
    private final MaterialRadioButton mboundView1;
    private final MaterialTextView mboundView2;
    public ProviderEntity mProviderInfo;
    /** Bit 1: providerInfo; bit 2: invalidateAll. */
    public long mDirtyFlags = -1;

    public ExtItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the radio button and the description, located by tag because the
        // id map is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ExtItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each view's binding tag is cleared once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (MaterialRadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Other ids return false, so the caller knows this layout has no such variable.
        if (BR.providerInfo == variableId) {
            setProviderInfo((ProviderEntity) variable);
            return true;
        }
        return false;
    }

    public void setProviderInfo(ProviderEntity providerInfo) {
        this.mProviderInfo = providerInfo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        requestRebind();
    }

    public ProviderEntity getProviderInfo() {
        return this.mProviderInfo;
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
        ProviderEntity providerInfo = this.mProviderInfo;
        // Mask 3 lets either a new provider or a full invalidation rewrite all three values.
        if ((dirtyFlags & 3) != 0) {
            this.mboundView1.setText(providerInfo != null ? providerInfo.getTitle() : null);
            // Unchecked when there is no provider; otherwise the button follows getSelected.
            this.mboundView1.setChecked(providerInfo != null && providerInfo.getSelected());
            this.mboundView2.setText(providerInfo != null ? providerInfo.getDescription() : null);
        }
    }
}
