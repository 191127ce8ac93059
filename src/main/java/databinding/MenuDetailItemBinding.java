/*
 * Holds a detail menu row's title and subtitle views, plus the ProviderEntity it shows. A subclass
 * implements setMenuData and stores it in mMenuData, which getMenuData returns.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.domain.persistence.entities.ProviderEntity;
import com.google.android.material.textview.MaterialTextView;

/**
 * View references and the provider variable of a detail menu row, fixed once at construction.
 */
public abstract class MenuDetailItemBinding extends ViewDataBinding {
    public final MaterialTextView subtitle;
    public final MaterialTextView title;

    /**
     * Null until setMenuData runs.
     */
    protected ProviderEntity mMenuData;

    public MenuDetailItemBinding(Object _bindingComponent, View _root, MaterialTextView subtitle2, MaterialTextView title2) {
        // The 0 means no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.subtitle = subtitle2;
        this.title = title2;
    }

    public abstract void setMenuData(ProviderEntity menuData);

    public ProviderEntity getMenuData() {
        return mMenuData;
    }
}
