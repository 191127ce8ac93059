/*
 * Connects the two data-binding layouts ext_item and extension_fragment to their binding classes
 * and lists the base-adapter and com.core mappers as dependencies. Static tables translate
 * R.layout ids to local numbers 1 and 2, and root-view tags back to layout ids. getDataBinder
 * picks a binding by local number and then checks the view's tag, so a view from another file
 * throws instead of being bound. convertBrIdToString names binding variable ids 0 to 2.
 */
package com.dorroro.extension.client;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cloud.talrolor.sstream.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import k6.ExtItemBinding;
import k6.ExtensionFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are local numbers from 1. SparseIntArray returns 0 for an
     * absent key, and getDataBinder reads 0 as a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIds;

    public static final class BrIdMap {
        public static final SparseArray<String> brIdNames;

        static {
            SparseArray<String> names = new SparseArray<>(3);
            brIdNames = names;
            names.put(0, "_all");
            brIdNames.put(1, "data");
            brIdNames.put(2, "providerInfo");
        }
    }

    public static final class LayoutTagMap {
        public static final HashMap<String, Integer> tagToLayoutId;

        static {
            HashMap<String, Integer> tags = new HashMap<>(2);
            tagToLayoutId = tags;
            // Each tag is the resource folder plus the layout name and a _0 suffix, as found on
            // that layout's root view; getLayoutId reads this map.
            tags.put("layout/ext_item_0", Integer.valueOf(R.layout.ext_item));
            tagToLayoutId.put("layout/extension_fragment_0", Integer.valueOf(R.layout.extension_fragment));
        }
    }

    static {
        SparseIntArray ids = new SparseIntArray(2);
        layoutIds = ids;
        ids.put(R.layout.ext_item, 1);
        ids.put(R.layout.extension_fragment, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList dependencies = new ArrayList(2);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.core.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final String convertBrIdToString(int brId) {
        return BrIdMap.brIdNames.get(brId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.extension_fragment gives 2, while a layout from elsewhere gives 0
        // and falls through to return null.
        int localLayoutId = layoutIds.get(layoutId);
        if (localLayoutId > 0) {
            Object tag = view.getTag();
            // An untagged root of a known layout cannot be matched to its file, so it fails here
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localLayoutId != 1) {
                if (localLayoutId == 2) {
                    if ("layout/extension_fragment_0".equals(tag)) {
                        return new ExtensionFragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for extension_fragment is invalid. Received: " + tag);
                }
            } else {
                if ("layout/ext_item_0".equals(tag)) {
                    return new ExtItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ext_item is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // Both a null tag and an unknown tag yield 0, the same no-layout value as a missing
        // layoutIds key.
        if (tag == null || (layoutId = LayoutTagMap.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked. Every input that passes returns null, including
        // null or empty arrays and unknown layouts.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
