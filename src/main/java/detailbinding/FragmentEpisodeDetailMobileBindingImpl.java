/*
 * Collects the fourteen views of an episode detail screen into typed fields: text views, a chip
 * group, a container, an image and five buttons. It binds no data itself. The constructor maps
 * each id in sViewsWithIds to a slot and hands the views up in the order the parent constructor
 * lists them. The only state is a one-bit dirty flag that executeBindings clears, and callers fill
 * and wire the views through the fields.
 */
package detailbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cloud.talrolor.sstream.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import databinding.FragmentEpisodeDetailMobileBinding;

public class FragmentEpisodeDetailMobileBindingImpl extends FragmentEpisodeDetailMobileBinding {
    /** View ids to slots of the bindings array (slot 0 is the root), as the constructor casts them. */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.date, 5);
        sViewsWithIds.put(R.id.age, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.genreLabel, 8);
        sViewsWithIds.put(R.id.genres, 9);
        sViewsWithIds.put(R.id.playButton, 10);
        sViewsWithIds.put(R.id.resumeButton, 11);
        sViewsWithIds.put(R.id.serverButton, 12);
        sViewsWithIds.put(R.id.rangeButton, 13);
        sViewsWithIds.put(R.id.episodeButton, 14);
    }

    public FragmentEpisodeDetailMobileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the scroll view root at 0 plus the fourteen ids numbered 1 to 14 above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentEpisodeDetailMobileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field names alphabetically (age, date, description, episodeButton,
        // genreLabel, genres, image, layout, playButton, rangeButton, resumeButton, serverButton,
        // status, title), which is why the slots look out of order. A wrong index here would fail
        // the cast or swap two views.
        super(bindingComponent, root, (MaterialTextView) bindings[6], (MaterialTextView) bindings[5], (MaterialTextView) bindings[7], (MaterialButton) bindings[14], (MaterialTextView) bindings[8], (ChipGroup) bindings[9], (ImageView) bindings[2], (LinearLayout) bindings[1], (MaterialButton) bindings[10], (MaterialButton) bindings[13], (MaterialButton) bindings[11], (MaterialButton) bindings[12], (MaterialTextView) bindings[4], (MaterialTextView) bindings[3]);
        ((ScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists since nothing is bound; it marks that the initial pass is still
            // owed.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No data is bound to views; running bindings only clears the dirty bits.
            this.mDirtyFlags = 0;
        }
    }
}
