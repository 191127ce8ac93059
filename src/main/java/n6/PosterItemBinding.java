/*
 * Holds the label reference for poster-style row bindings. Each subclass casts the label from its
 * own mapped views and passes it up. No dirty flags are declared here, so each subclass keeps its
 * own.
 */
package n6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View references shared by the poster rows of movie_item, show_item and episode_item, and by the
 * action row of view_more_item: the label under the poster, coloured from the poster's palette.
 */
public abstract class PosterItemBinding extends ViewDataBinding {
    public final MaterialTextView label;

    public PosterItemBinding(Object _bindingComponent, View _root, MaterialTextView label2) {
        super(_bindingComponent, _root, 0);
        this.label = label2;
    }
}
