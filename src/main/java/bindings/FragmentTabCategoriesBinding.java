/*
 * Holds the one RecyclerView of its layout, found by id when the binding is built. The array from
 * views has two slots: the root at 0 and the list at 1.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import cloud.talrolor.sstream.R;

/** The binding of fragment_tab_categories. */
public class FragmentTabCategoriesBinding extends NoVariablesBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 must match bindings[1] in the private constructor.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public final RecyclerView recyclerView;

    public FragmentTabCategoriesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, views(bindingComponent, root, sViewsWithIds));
    }

    private FragmentTabCategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.recyclerView = (RecyclerView) bindings[1];
    }
}
