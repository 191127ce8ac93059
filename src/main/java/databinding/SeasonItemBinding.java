/*
 * Holds a season row's title and subtitle views, plus the TvSeason it shows. A subclass implements
 * setData and stores it in mData, which getData returns.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.uwetrottmann.tmdb2.entities.TvSeason;

/**
 * View references and the season variable of a season row, fixed once at construction.
 */
public abstract class SeasonItemBinding extends ViewDataBinding {
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * Null until setData runs.
     */
    protected TvSeason mData;

    public SeasonItemBinding(Object _bindingComponent, View _root, MaterialTextView subtitle2, MaterialTextView title2) {
        // No observable fields are tracked, per the 0.
        super(_bindingComponent, _root, 0);
        this.subtitle = subtitle2;
        this.title = title2;
    }

    public abstract void setData(TvSeason data);

    public TvSeason getData() {
        return mData;
    }
}
