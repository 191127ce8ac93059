/*
 * Holds the title TextView of its layout. The view is found once by id when the binding is built
 * and is kept in a final field.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import cloud.talrolor.sstream.R;

/** The binding of changlog_title_view. */
public class ChangelogTitleViewBinding extends NoVariablesBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the index read back as bindings[1] in the private constructor. Slot 0 belongs
        // to the root.
        sViewsWithIds.put(R.id.title, 1);
    }

    public final TextView title;

    public ChangelogTitleViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, views(bindingComponent, root, sViewsWithIds));
    }

    private ChangelogTitleViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.title = (TextView) bindings[1];
    }
}
