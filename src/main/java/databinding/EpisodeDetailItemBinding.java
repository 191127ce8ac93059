/*
 * Holds the episode row's four views for the code that fills them, plus the TvEpisode it shows. A
 * subclass implements setEntity and stores the episode in mEntity, which getEntity returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.uwetrottmann.tmdb2.entities.TvEpisode;

/**
 * View references and the episode variable of an episode row, fixed once at construction.
 */
public abstract class EpisodeDetailItemBinding extends ViewDataBinding {
    public final MaterialTextView description;
    public final ImageView image;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * Null until setEntity runs in a subclass, so getEntity can return null before then.
     */
    protected TvEpisode mEntity;

    public EpisodeDetailItemBinding(Object _bindingComponent, View _root, MaterialTextView description2, ImageView image2, MaterialTextView subtitle2, MaterialTextView title2) {
        // No observable fields are tracked, given the 0.
        super(_bindingComponent, _root, 0);
        this.description = description2;
        this.image = image2;
        this.subtitle = subtitle2;
        this.title = title2;
    }

    public abstract void setEntity(TvEpisode entity);

    public TvEpisode getEntity() {
        return mEntity;
    }
}
