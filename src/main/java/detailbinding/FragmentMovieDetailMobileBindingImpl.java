/*
 * Binds a stored movie to a detail screen. setMovieEntity or setVariable stores the movie and sets
 * dirty bit 1, requestRebind asks for a pass, and executeBindings writes the texts and button
 * states when bit 1 or bit 2 is set. The texts come from DetailFormats, and the watched,
 * collection and watchlist buttons are checked from the movie's user action timestamps. Images,
 * lists and the remaining buttons are only looked up here and must be filled by code that uses the
 * fields.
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
import com.domain.persistence.entities.MovieEntity;
import com.domain.persistence.entities.embeded.UserAction;
import com.dorroro.detail.BR;
import com.dorroro.detail.ui.DetailFormats;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import databinding.FragmentMovieDetailMobileBinding;

public class FragmentMovieDetailMobileBindingImpl extends FragmentMovieDetailMobileBinding {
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
        sViewsWithIds.put(R.id.playButton, 7);
        sViewsWithIds.put(R.id.watchedButton, 8);
        sViewsWithIds.put(R.id.collectionButton, 9);
        sViewsWithIds.put(R.id.watchlistButton, 10);
        sViewsWithIds.put(R.id.videosButton, 11);
        sViewsWithIds.put(R.id.castList, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.serverButton, 14);
    }

    public FragmentMovieDetailMobileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the scroll view root at 0 and the fourteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentMovieDetailMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters are in alphabetical field order (backdrop, castList, collectionButton,
        // description, genres, playButton, poster, recyclerView, serverButton, subtitle, title,
        // videosButton, watchedButton, watchlistButton), so each slot index must follow its id,
        // not its position.
        super(bindingComponent, root, (ImageView) bindings[1], (RecyclerView) bindings[12], (MaterialButton) bindings[9], (MaterialTextView) bindings[6], (MaterialTextView) bindings[5], (MaterialButton) bindings[7], (ImageView) bindings[2], (RecyclerView) bindings[13], (MaterialButton) bindings[14], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3], (MaterialButton) bindings[11], (MaterialButton) bindings[8], (MaterialButton) bindings[10]);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the movieEntity variable, bit 2 everything else.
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
        if (BR.movieEntity == variableId) {
            setMovieEntity((MovieEntity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMovieEntity(MovieEntity movieEntity) {
        this.mMovieEntity = movieEntity;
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
        // Flags are read and zeroed under the lock, but the views are written outside it, so a
        // movie set during the pass sets bit 1 again and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MovieEntity movieEntity = this.mMovieEntity;
        if ((dirtyFlags & 3) != 0) {
            // A null movie gives a null user action, so all three buttons end unchecked.
            UserAction userAction = movieEntity == null ? null : movieEntity.getUserAction();
            this.title.setText(DetailFormats.title(movieEntity));
            // Movies pass null as the second subtitle argument, where the show binding passes the
            // show status.
            this.subtitle.setText(DetailFormats.subtitle(movieEntity, null));
            this.genres.setText(DetailFormats.genres(movieEntity));
            this.description.setText(DetailFormats.overview(movieEntity));
            // Checked only when a watched time is present; for example, a user action with
            // watched_at set and the other two null checks only this button.
            this.watchedButton.setChecked(userAction != null && userAction.getWatched_at() != null);
            this.collectionButton.setChecked(userAction != null && userAction.getCollected_at() != null);
            this.watchlistButton.setChecked(userAction != null && userAction.getWatchlist_at() != null);
        }
    }
}
