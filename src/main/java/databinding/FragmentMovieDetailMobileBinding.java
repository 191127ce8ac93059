/*
 * Holds the movie detail screen's views: backdrop and poster images, the cast list and another
 * RecyclerView, text for title, subtitle, description and genres, and the play, server, videos,
 * collection, watched and watchlist buttons. It also holds the MovieEntity shown; a subclass
 * implements setMovieEntity and stores it in mMovieEntity.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.domain.persistence.entities.MovieEntity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View references and the movie variable of the movie detail layout, fixed once at construction.
 */
public abstract class FragmentMovieDetailMobileBinding extends ViewDataBinding {
    public final ImageView backdrop;
    /**
     * castList and recyclerView are two separate lists, each needing its own adapter.
     */
    public final RecyclerView castList;
    public final MaterialButton collectionButton;
    public final MaterialTextView description;
    public final MaterialTextView genres;
    public final MaterialButton playButton;
    public final ImageView poster;
    public final RecyclerView recyclerView;
    public final MaterialButton serverButton;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;
    public final MaterialButton videosButton;
    public final MaterialButton watchedButton;
    public final MaterialButton watchlistButton;

    /**
     * Null until setMovieEntity runs; getMovieEntity returns it as stored.
     */
    protected MovieEntity mMovieEntity;

    public FragmentMovieDetailMobileBinding(Object _bindingComponent, View _root, ImageView backdrop2, RecyclerView castList2, MaterialButton collectionButton2, MaterialTextView description2, MaterialTextView genres2, MaterialButton playButton2, ImageView poster2, RecyclerView recyclerView2, MaterialButton serverButton2, MaterialTextView subtitle2, MaterialTextView title2, MaterialButton videosButton2, MaterialButton watchedButton2, MaterialButton watchlistButton2) {
        // 0 observable fields tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.backdrop = backdrop2;
        this.castList = castList2;
        this.collectionButton = collectionButton2;
        this.description = description2;
        this.genres = genres2;
        this.playButton = playButton2;
        this.poster = poster2;
        this.recyclerView = recyclerView2;
        this.serverButton = serverButton2;
        this.subtitle = subtitle2;
        this.title = title2;
        this.videosButton = videosButton2;
        this.watchedButton = watchedButton2;
        this.watchlistButton = watchlistButton2;
    }

    public abstract void setMovieEntity(MovieEntity movieEntity);

    public MovieEntity getMovieEntity() {
        return mMovieEntity;
    }
}
