/*
 * Binds one video row. setVideo, or setVariable with BR.video, stores the video and sets bit 1,
 * while invalidateAll sets bit 2; both request a rebind. executeBindings snapshots and clears the
 * bits under the lock, then writes the name as title and the type and site as subtitle.
 */
package detailbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cloud.talrolor.sstream.R;
import com.dorroro.detail.BR;
import com.google.android.material.textview.MaterialTextView;
import com.uwetrottmann.tmdb2.entities.Videos.Video;
import databinding.VideoItemBinding;

public final class VideoItemBindingImpl extends VideoItemBinding {
    /** View ids to slots of the bindings array (slot 0 is the root), as the constructor casts them. */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
    }

    public VideoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the title and the subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private VideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the video variable, bit 2 everything else.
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
        // Other ids return false, so the caller knows they were not taken.
        if (BR.video == variableId) {
            setVideo((Video) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVideo(Video video) {
        this.mVideo = video;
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
        Video video = this.mVideo;
        // Either bit rewrites both lines.
        if ((dirtyFlags & 3) != 0) {
            this.title.setText(video == null ? null : video.name);
            // Type and site are joined with a middle dot; e.g. type "Trailer" and site "S" give
            // "Trailer · S", and a null video clears both lines.
            this.subtitle.setText(video == null ? null : video.type + " · " + video.site);
        }
    }
}
