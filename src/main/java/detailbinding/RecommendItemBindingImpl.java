/*
 * Binds one person-credit row. setCreditData, or setVariable with BR.creditData, stores the
 * credit, sets dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings
 * reads and clears the bits under the lock, then rewrites title and subtitle whenever any bit was
 * set. The image view is handed to the superclass but is not written here.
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
import com.uwetrottmann.tmdb2.entities.BasePersonCredit;
import com.uwetrottmann.tmdb2.entities.Media;
import com.uwetrottmann.tmdb2.entities.PersonCastCredit;
import com.uwetrottmann.tmdb2.entities.PersonCrewCredit;
import databinding.RecommendItemBinding;

public final class RecommendItemBindingImpl extends RecommendItemBinding {
    /** View ids to slots of the bindings array (slot 0 is the root), as the constructor casts them. */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a binding is pending from the start; the constructor's
     * invalidateAll then narrows it to bit 2.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
    }

    public RecommendItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecommendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the texts are filled before the row is first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the creditData variable, bit 2 everything else.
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
        if (BR.creditData == variableId) {
            setCreditData((BasePersonCredit) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCreditData(BasePersonCredit creditData) {
        this.mCreditData = creditData;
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
            // Clearing inside the lock means a setter that runs during this pass sets its bit
            // again and gets another pass.
            this.mDirtyFlags = 0;
        }
        BasePersonCredit creditData = this.mCreditData;
        // Mask 3 covers both bits, so either a new credit or a full invalidation rewrites both
        // texts.
        if ((dirtyFlags & 3) != 0) {
            Media media = creditData == null ? null : creditData.media;
            // A movie's title wins over a show's name; e.g. media holding only a tvShow shows its
            // name, and a null credit, null media or media with neither clears the title.
            this.title.setText(media == null ? null : media.movie != null ? media.movie.title : media.tvShow != null ? media.tvShow.name : null);
            // Cast credits show the character and crew credits the job; any other credit type, or
            // a null credit, clears the subtitle.
            this.subtitle.setText(creditData instanceof PersonCastCredit ? ((PersonCastCredit) creditData).character
                    : creditData instanceof PersonCrewCredit ? ((PersonCrewCredit) creditData).job : null);
        }
    }
}
