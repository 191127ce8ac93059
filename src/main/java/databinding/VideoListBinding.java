/*
 * Holds the list and heading views of a video list layout for other code to fill in. It declares
 * no bound variable, so all content reaches these views through the fields directly.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * View references for a title's video list layout, fixed once at construction.
 */
public abstract class VideoListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final MaterialTextView title;

    public VideoListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView2, MaterialTextView title2) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView2;
        this.title = title2;
    }
}
