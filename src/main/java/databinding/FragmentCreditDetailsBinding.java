/*
 * Holds the credit detail screen's views: text for details, info and title, an image, and a
 * RecyclerView for the code that fills them. It has no binding variable, so all content is set
 * through these fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/**
 * View references for the credit (person) detail layout, fixed once at construction.
 */
public abstract class FragmentCreditDetailsBinding extends ViewDataBinding {
    public final MaterialTextView details;
    public final ImageView image;
    public final MaterialTextView info;
    public final RecyclerView recyclerView;
    public final MaterialTextView title;

    public FragmentCreditDetailsBinding(Object _bindingComponent, View _root, MaterialTextView details2, ImageView image2, MaterialTextView info2, RecyclerView recyclerView2, MaterialTextView title2) {
        // 0 observable fields: nothing in this layout updates itself through binding.
        super(_bindingComponent, _root, 0);
        this.details = details2;
        this.image = image2;
        this.info = info2;
        this.recyclerView = recyclerView2;
        this.title = title2;
    }
}
