/*
 * Resolves Android data-binding classes for this module's eight layouts and names its binding
 * variables. A layout resource id is first turned into a local index 1–8 by
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that index, and it builds a binding
 * only if the root view's tag is exactly the matching "layout/<name>_0" string. getLayoutId runs
 * the other way, from such a tag back to the resource id through InnerLayoutIdLookup, so both
 * tables must list the same layouts. Unknown ids and tags give null or 0 rather than an error.
 */
package com.dorroro.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.AlldebridLoginFragmentBinding;
import bindings.ChangelogTitleViewBinding;
import bindings.FragmentCategoriesBinding;
import bindings.FragmentTabCategoriesBinding;
import bindings.FragmentTraktSyncBinding;
import bindings.PremiumizeLoginFragmentBinding;
import bindings.RealdebridLoginFragmentBinding;
import bindings.TraktLoginFragmentBinding;

import cloud.talrolor.sstream.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
      // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
      // getDataBinder treats 0 as "not one of these layouts". Adding a layout needs the next index
      // here, a new case in getDataBinder and an entry in InnerLayoutIdLookup.
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alldebird_login_fragment, 1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.changlog_title_view, 2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, 3);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_categories, 4);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trakt_sync, 5);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.premiumize_login_fragment, 6);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.realdebird_login_fragment, 7);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trakt_login_fragment, 8);
  }

  /**
   * Lists the mappers of the library's base adapters and six other modules, so data binding can
   * also resolve their layouts. Each call builds a new list, sized for the seven entries added
   * below.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.DataBinderMapperImpl());
    result.add(new com.domain.nativelib.DataBinderMapperImpl());
    result.add(new com.dorroro.extension.client.DataBinderMapperImpl());
    result.add(new com.dorroro.player.DataBinderMapperImpl());
    result.add(new com.dorroro.premiumservices.DataBinderMapperImpl());
    result.add(new com.dorroro.workers.DataBinderMapperImpl());
    return result;
  }

  /**
   * An unknown layoutId returns null. A known one with a null tag throws RuntimeException, and one
   * with any other wrong tag throws IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_trakt_sync maps to 5, and a view tagged
    // "layout/fragment_trakt_sync_0" then yields a FragmentTraktSyncBinding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Tags are compared as exact strings, so a view tagged for another layout is rejected
          // even though the index matched.
          if ("layout/alldebird_login_fragment_0".equals(tag)) {
            return new AlldebridLoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for alldebird_login_fragment is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/changlog_title_view_0".equals(tag)) {
            return new ChangelogTitleViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for changlog_title_view is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new FragmentCategoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_tab_categories_0".equals(tag)) {
            return new FragmentTabCategoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_categories is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_trakt_sync_0".equals(tag)) {
            return new FragmentTraktSyncBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trakt_sync is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/premiumize_login_fragment_0".equals(tag)) {
            return new PremiumizeLoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for premiumize_login_fragment is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/realdebird_login_fragment_0".equals(tag)) {
            return new RealdebridLoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for realdebird_login_fragment is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/trakt_login_fragment_0".equals(tag)) {
            return new TraktLoginFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for trakt_login_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the index is 0, because every case either returns or throws.
    return null;
  }

  /**
   * No multi-root binding is built for any layout here. A null or empty array returns null, and
   * otherwise the result is null after the tag check, which throws RuntimeException when a known
   * layout's first view lacks a tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag such as "layout/trakt_login_fragment_0" to R.layout.trakt_login_fragment. A null
   * tag, or one that is not in InnerLayoutIdLookup, gives 0.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is needed because unboxing a missing HashMap value would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding variable id; for example, 2 gives "playData". Ids outside 0–4
   * give null from SparseArray.get.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Fixed id-to-name table, filled once when the class loads and read only by convertBrIdToString.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "playData");
      sKeys.put(3, "players");
      sKeys.put(4, "providerInfo");
    }
  }

  /**
   * Holds each tag string that getDataBinder accepts, mapped to its layout resource id;
   * getLayoutId reads it.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/alldebird_login_fragment_0", R.layout.alldebird_login_fragment);
      sKeys.put("layout/changlog_title_view_0", R.layout.changlog_title_view);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_tab_categories_0", R.layout.fragment_tab_categories);
      sKeys.put("layout/fragment_trakt_sync_0", R.layout.fragment_trakt_sync);
      sKeys.put("layout/premiumize_login_fragment_0", R.layout.premiumize_login_fragment);
      sKeys.put("layout/realdebird_login_fragment_0", R.layout.realdebird_login_fragment);
      sKeys.put("layout/trakt_login_fragment_0", R.layout.trakt_login_fragment);
    }
  }
}
