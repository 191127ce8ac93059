/*
 * Holds the label and selection indicator of a sort option row, plus a SortData value. Setting
 * that value is left to subclasses through the abstract setSortData, while getSortData reads it
 * back.
 */
package n6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.home.SortData;

import com.google.android.material.textview.MaterialTextView;

/**
 * View references of a sort option row (view_sort_item) and its sortData variable.
 */
public abstract class SortItemBinding extends ViewDataBinding {
    public final MaterialTextView label;
    public final View selectedIndicator;
    /**
     * Null until a subclass assigns it. getSortData returns it as stored.
     */
    protected SortData mSortData;

    public SortItemBinding(Object _bindingComponent, View _root, MaterialTextView label2, View selectedIndicator2) {
        super(_bindingComponent, _root, 0);
        this.label = label2;
        this.selectedIndicator = selectedIndicator2;
    }

    public abstract void setSortData(SortData sortData);

    public SortData getSortData() {
        return this.mSortData;
    }
}
