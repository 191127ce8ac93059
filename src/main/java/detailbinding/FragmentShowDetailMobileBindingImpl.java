/*
 * Binds a stored show to a detail screen. setShowEntity or setVariable stores the show and sets
 * dirty bit 1, requestRebind asks for a pass, and executeBindings writes the texts and two toggle
 * states whenever bit 1 or bit 2 is set. Text goes through DetailFormats, with the show status
 * added to the subtitle, and the collection and watchlist buttons reflect the user action
 * timestamps. The images, the season, cast and other lists, and the videos button are only exposed
 * as fields.
 */
package detailbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cloud.talrolor.sstream.R;
import com.domain.persistence.entities.ShowEntity;
import com.domain.persistence.entities.embeded.UserAction;
import com.dorroro.detail.BR;
import com.dorroro.detail.ui.DetailFormats;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import databinding.FragmentShowDetailMobileBinding;

public class FragmentShowDetailMobileBindingImpl extends FragmentShowDetailMobileBinding {
    /** View ids to slots of the bindings array (slot 0 is the root), as the constructor casts them. */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backdrop, 1);
        sViewsWithIds.put(R.id.poster, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.genres, 5);
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.collectionButton, 7);
        sViewsWithIds.put(R.id.watchlistButton, 8);
        sViewsWithIds.put(R.id.videosButton, 9);
        sViewsWithIds.put(R.id.seasonList, 10);
        sViewsWithIds.put(R.id.castList, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }

    public FragmentShowDetailMobileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the scroll view root at 0 and the twelve ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentShowDetailMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow field name order (backdrop, castList, collectionButton, description,
        // genres, poster, recyclerView, seasonList, subtitle, title, videosButton,
        // watchlistButton), which gives the slot order 1, 11, 7, 6, 5, 2, 12, 10, 4, 3, 9, 8.
        super(bindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[11], (MaterialButton) bindings[7], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5], (ImageView) bindings[2], (RecyclerView) bindings[12], (RecyclerView) bindings[10], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialButton) bindings[9], (MaterialButton) bindings[8]);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the showEntity variable, bit 2 everything else.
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
        // Only the showEntity id is handled; other ids return false.
        if (BR.showEntity == variableId) {
            setShowEntity((ShowEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setShowEntity(ShowEntity showEntity) {
        this.mShowEntity = showEntity;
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
            // Clearing before writing means a show set mid-pass is not lost: it raises bit 1 again
            // and schedules another pass.
            this.mDirtyFlags = 0;
        }
        ShowEntity showEntity = this.mShowEntity;
        if ((dirtyFlags & 3) != 0) {
            // Both the status and the user action fall back to null when no show is set, so the
            // formats are still called and both buttons end unchecked.
            UserAction userAction = showEntity == null ? null : showEntity.getUserAction();
            this.title.setText(DetailFormats.title(showEntity));
            this.subtitle.setText(DetailFormats.subtitle(showEntity, showEntity == null ? null : showEntity.getStatus()));
            this.genres.setText(DetailFormats.genres(showEntity));
            this.description.setText(DetailFormats.overview(showEntity));
            // A show with collected_at set and watchlist_at null checks the collection button and
            // clears the watchlist one.
            this.collectionButton.setChecked(userAction != null && userAction.getCollected_at() != null);
            this.watchlistButton.setChecked(userAction != null && userAction.getWatchlist_at() != null);
        }
    }
}
