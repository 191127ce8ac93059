/*
 * Holds the show detail screen's views: backdrop and poster images, text for title, subtitle,
 * description and genres, the collection, videos and watchlist buttons, and three lists. It also
 * holds the ShowEntity shown; a subclass implements setShowEntity and stores it in mShowEntity,
 * which getShowEntity returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.domain.persistence.entities.ShowEntity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View references and the show variable of the show detail layout, fixed once at construction.
 */
public abstract class FragmentShowDetailMobileBinding extends ViewDataBinding {
    public final ImageView backdrop;
    public final RecyclerView castList;
    public final MaterialButton collectionButton;
    public final MaterialTextView description;
    public final MaterialTextView genres;
    public final ImageView poster;
    public final RecyclerView recyclerView;
    /**
     * A third list beside castList and recyclerView; each of the three needs its own adapter.
     */
    public final RecyclerView seasonList;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;
    public final MaterialButton videosButton;
    public final MaterialButton watchlistButton;

    /**
     * Null until setShowEntity runs in a subclass.
     */
    protected ShowEntity mShowEntity;

    public FragmentShowDetailMobileBinding(Object _bindingComponent, View _root, ImageView backdrop2, RecyclerView castList2, MaterialButton collectionButton2, MaterialTextView description2, MaterialTextView genres2, ImageView poster2, RecyclerView recyclerView2, RecyclerView seasonList2, MaterialTextView subtitle2, MaterialTextView title2, MaterialButton videosButton2, MaterialButton watchlistButton2) {
        // No observable fields tracked, per the 0.
        super(_bindingComponent, _root, 0);
        this.backdrop = backdrop2;
        this.castList = castList2;
        this.collectionButton = collectionButton2;
        this.description = description2;
        this.genres = genres2;
        this.poster = poster2;
        this.recyclerView = recyclerView2;
        this.seasonList = seasonList2;
        this.subtitle = subtitle2;
        this.title = title2;
        this.videosButton = videosButton2;
        this.watchlistButton = watchlistButton2;
    }

    public abstract void setShowEntity(ShowEntity showEntity);

    public ShowEntity getShowEntity() {
        return mShowEntity;
    }
}
