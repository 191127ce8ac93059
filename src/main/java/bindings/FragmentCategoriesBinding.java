/*
 * Holds the tab bar and the container view of its layout, both found by id once when the binding
 * is built.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import cloud.talrolor.sstream.R;

/** The binding of fragment_categories. */
public class FragmentCategoriesBinding extends NoVariablesBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot is the index read back in the private constructor, so tabs is bindings[1] and
        // container is bindings[2].
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    public final TabLayout tabs;
    public final FrameLayout container;

    public FragmentCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, views(bindingComponent, root, sViewsWithIds));
    }

    /**
     * The casts assume the two ids name a TabLayout and a FrameLayout in the layout.
     */
    private FragmentCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tabs = (TabLayout) bindings[1];
        this.container = (FrameLayout) bindings[2];
    }
}
