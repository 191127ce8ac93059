/*
 * Holds the two text views of a video row and the Video last given to it. A concrete subclass
 * stores the value through setVideo, and getVideo returns whatever was stored there, which is null
 * before any set.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.uwetrottmann.tmdb2.entities.Videos.Video;

/**
 * View references and the video variable of a video row, fixed once at construction.
 */
public abstract class VideoItemBinding extends ViewDataBinding {
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    protected Video mVideo;

    public VideoItemBinding(Object _bindingComponent, View _root, MaterialTextView subtitle2, MaterialTextView title2) {
        super(_bindingComponent, _root, 0);
        this.subtitle = subtitle2;
        this.title = title2;
    }

    public abstract void setVideo(Video video);

    public Video getVideo() {
        return mVideo;
    }
}
