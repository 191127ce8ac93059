/*
 * Holds a recommendation card's image, title and subtitle views, plus the BasePersonCredit it
 * shows. A subclass implements setCreditData and stores it in mCreditData, which getCreditData
 * returns unchanged.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.uwetrottmann.tmdb2.entities.BasePersonCredit;

/**
 * View references and the credit variable of a recommendation card, fixed once at construction.
 */
public abstract class RecommendItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * Null until setCreditData runs in a subclass.
     */
    protected BasePersonCredit mCreditData;

    public RecommendItemBinding(Object _bindingComponent, View _root, ImageView image2, MaterialTextView subtitle2, MaterialTextView title2) {
        // 0: this layout tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.image = image2;
        this.subtitle = subtitle2;
        this.title = title2;
    }

    public abstract void setCreditData(BasePersonCredit creditData);

    public BasePersonCredit getCreditData() {
        return mCreditData;
    }
}
