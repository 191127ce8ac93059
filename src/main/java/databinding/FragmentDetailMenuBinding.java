/*
 * Holds the detail menu's list and title views; it has no binding variable, so callers fill both
 * directly.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * View references for the detail menu layout, fixed once at construction.
 */
public abstract class FragmentDetailMenuBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final MaterialTextView title;

    public FragmentDetailMenuBinding(Object _bindingComponent, View _root, RecyclerView recyclerView2, MaterialTextView title2) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView2;
        this.title = title2;
    }
}
