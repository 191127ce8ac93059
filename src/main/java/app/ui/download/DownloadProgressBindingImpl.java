/*
 * Finds the download progress views in an inflated layout by id, hands them to the base class, and
 * tracks pending rebinds with a dirty flag. No variables are read here, so a rebind only clears
 * the flag and never writes to a view.
 */
package app.ui.download;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cloud.talrolor.sstream.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class DownloadProgressBindingImpl extends DownloadProgressBinding {
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding reports pending work even before the first
     * invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.textDownloadProgress, 1);
        sViewsWithIds.put(R.id.textProgressValue, 2);
        sViewsWithIds.put(R.id.textPercent, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.textDescription, 5);
        sViewsWithIds.put(R.id.actionButton, 6);
        sViewsWithIds.put(R.id.loading_job, 7);
    }

    public DownloadProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DownloadProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[6], (ContentLoadingProgressBar) bindings[7], (LinearProgressIndicator) bindings[4], (MaterialTextView) bindings[5], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        MaterialTextView textDownloadProgress = (MaterialTextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view once its own tag has been cleared, so the view can
        // be mapped back to this binding.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value but stores nothing, since executeBindings reads no
        // variables.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, so hasPendingBindings returns false until invalidateAll runs
            // again.
            this.mDirtyFlags = 0;
        }
    }
}
