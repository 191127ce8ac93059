/*
 * Binds a cast member to a row made of an image and two text views. setPersonData or setVariable
 * stores the member and sets a dirty bit, requestRebind asks the binding framework for a pass, and
 * executeBindings copies the name and character into the text views. The dirty bits in mDirtyFlags
 * are the state these methods share, and they are read and written only under the instance lock.
 * The image view is looked up but never set here.
 */
package detailbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cloud.talrolor.sstream.R;
import com.dorroro.detail.BR;
import com.google.android.material.textview.MaterialTextView;
import com.uwetrottmann.tmdb2.entities.CastMember;
import databinding.CastItemBinding;

public final class CastItemBindingImpl extends CastItemBinding {
    /** View ids to slots of the bindings array (slot 0 is the root), as the constructor casts them. */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    public CastItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 4 slots from the inflated view tree: the root plus the
        // three ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes image, subtitle, title in that order, so slot 3 is passed
        // before slot 2.
        super(bindingComponent, root, (ImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Forces a first bind, so the text views start from the current person data, which is null
        // until set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the personData variable, bit 2 everything else.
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
        if (BR.personData == variableId) {
            setPersonData((CastMember) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPersonData(CastMember personData) {
        this.mPersonData = personData;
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
        CastMember personData = this.mPersonData;
        // Bit 1, set by a new person, and bit 2, set by invalidateAll, both rewrite the views. For
        // example, flags of 1 after setPersonData give 1 & 3 = 1, and a null person clears both
        // texts.
        if ((dirtyFlags & 3) != 0) {
            this.title.setText(personData == null ? null : personData.name);
            this.subtitle.setText(personData == null ? null : personData.character);
        }
    }
}
