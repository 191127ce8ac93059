/*
 * Exposes the profile panel layout's header, card and three text lines as typed fields and binds
 * no data. mapBindings fills a six-slot array from the root. The private constructor casts slots 1
 * to 5 in the order of sViewsWithIds, then tags the root and calls invalidateAll. The scheduled
 * executeBindings only resets mDirtyFlags, so hasPendingBindings turns false after the first pass.
 */
package n6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cloud.talrolor.sstream.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The profile panel of profile_view_panel: its header and the profile card.
 */
public class ProfileViewPanelBinding extends ViewDataBinding {
    public final MaterialTextView headerTitle;
    public final MaterialCardView cardLayout;
    public final MaterialTextView titleView;
    public final MaterialTextView subtitleView;
    public final MaterialTextView captionView;

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor stores 1. Only its difference from zero is ever tested.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_title, 1);
        sViewsWithIds.put(R.id.cardLayout, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.captionView, 5);
    }

    public ProfileViewPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root, headerTitle, cardLayout, titleView, subtitleView, captionView, in that
        // order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ProfileViewPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerTitle = (MaterialTextView) bindings[1];
        // cardLayout has slot 2 and the texts have slots 3 to 5, matching the numbers put into
        // sViewsWithIds. Renumbering one side without the other puts views in the wrong fields.
        this.cardLayout = (MaterialCardView) bindings[2];
        this.titleView = (MaterialTextView) bindings[3];
        this.subtitleView = (MaterialTextView) bindings[4];
        this.captionView = (MaterialTextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty under the lock, then asks the base class to schedule the
            // pass that will call executeBindings.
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
        // No variable id is accepted, so a generic caller is told nothing was stored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observed fields, so there is no change to report.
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
