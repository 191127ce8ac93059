/*
 * Holds the cast row's views for the code that fills them, plus the CastMember shown. A subclass
 * implements setPersonData and stores into mPersonData, which getPersonData returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.uwetrottmann.tmdb2.entities.CastMember;

/**
 * View references and the person variable of a cast row, fixed once at construction.
 */
public abstract class CastItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * Null until setPersonData runs; getPersonData hands back this same reference.
     */
    protected CastMember mPersonData;

    public CastItemBinding(Object _bindingComponent, View _root, ImageView image2, MaterialTextView subtitle2, MaterialTextView title2) {
        // The 0 tells ViewDataBinding this layout tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.image = image2;
        this.subtitle = subtitle2;
        this.title = title2;
    }

    public abstract void setPersonData(CastMember personData);

    public CastMember getPersonData() {
        return mPersonData;
    }
}
