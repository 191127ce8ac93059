/*
 * Turns an inflated view of the detail module's layouts into its generated binding class, and
 * translates layout tags and binding ids for the data-binding runtime. getDataBinder first maps
 * the resource layout id to a local index through layoutIdMap, then compares the view's tag string
 * to pick a portrait or landscape binding class. getLayoutId goes the other way, from tag to
 * resource id, through LayoutTagMap. collectDependencies lists the mappers of other modules. Every
 * tag in LayoutTagMap names one of the 13 layouts held by layoutIdMap.
 */
package com.dorroro.detail;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cloud.talrolor.sstream.R;

import detailbinding.CastItemBindingImpl;
import detailbinding.EpisodeDetailItemBindingImpl;
import detailbinding.EpisodeDetailItemBindingLandImpl;
import detailbinding.FragmentCreditDetailsBindingImpl;
import detailbinding.FragmentCreditDetailsBindingLandImpl;
import detailbinding.FragmentDetailMenuBindingImpl;
import detailbinding.FragmentEpisodeDetailMobileBindingImpl;
import detailbinding.FragmentEpisodeDetailMobileBindingLandImpl;
import detailbinding.FragmentEpisodeListMobileBindingImpl;
import detailbinding.FragmentEpisodeListMobileBindingLandImpl;
import detailbinding.FragmentMovieDetailMobileBindingImpl;
import detailbinding.FragmentMovieDetailMobileBindingLandImpl;
import detailbinding.FragmentShowDetailMobileBindingImpl;
import detailbinding.FragmentShowDetailMobileBindingLandImpl;
import detailbinding.MenuDetailItemBindingImpl;
import detailbinding.RecommendItemBindingImpl;
import detailbinding.SeasonItemBindingImpl;
import detailbinding.VideoItemBindingImpl;
import detailbinding.VideoListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are resource layout ids and values are local indexes 1 to 13 for the switch in
   * getDataBinder. 0 is left unused because SparseIntArray.get returns 0 for a key that is not
   * present.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(13);

  static {
    layoutIdMap.put(R.layout.cast_item, 1);
    layoutIdMap.put(R.layout.episode_detail_item, 2);
    layoutIdMap.put(R.layout.fragment_credit_details, 3);
    layoutIdMap.put(R.layout.fragment_detail_menu, 4);
    layoutIdMap.put(R.layout.fragment_episode_detail_mobile, 5);
    layoutIdMap.put(R.layout.fragment_episode_list_mobile, 6);
    layoutIdMap.put(R.layout.fragment_movie_detail_mobile, 7);
    layoutIdMap.put(R.layout.fragment_show_detail_mobile, 8);
    layoutIdMap.put(R.layout.menu_detail_item, 9);
    layoutIdMap.put(R.layout.recommend_item, 10);
    layoutIdMap.put(R.layout.season_item, 11);
    layoutIdMap.put(R.layout.video_item, 12);
    layoutIdMap.put(R.layout.video_list, 13);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Eight mappers: the base adapters and seven other modules. The capacity passed to the list
    // matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.core.DataBinderMapperImpl());
    result.add(new com.dorroro.ads.DataBinderMapperImpl());
    result.add(new com.dorroro.extension.client.DataBinderMapperImpl());
    result.add(new com.dorroro.player.DataBinderMapperImpl());
    result.add(new com.dorroro.setting.DataBinderMapperImpl());
    result.add(new com.dorroro.stream.DataBinderMapperImpl());
    result.add(new com.dorroro.workers.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout outside this module reads as 0 and skips to return null, so this method returns
    // null for it rather than throwing.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is checked for a tag only after the layout is found in this module. A null tag
      // throws RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Layouts with one variant accept only their layout/ tag. Any other string, including a
          // layout-land form of the same name, throws IllegalArgumentException.
          if ("layout/cast_item_0".equals(tag)) {
            return new CastItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cast_item is invalid. Received: " + tag);
        }
        case  2: {
          // Layouts with a layout-land variant have two tags, each matched exactly and mapped to
          // its own binding class.
          if ("layout/episode_detail_item_0".equals(tag)) {
            return new EpisodeDetailItemBindingImpl(bindingComponent, view);
          }
          if ("layout-land/episode_detail_item_0".equals(tag)) {
            return new EpisodeDetailItemBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for episode_detail_item is invalid. Received: " + tag);
        }
        case  3: {
          // The landscape tag is tested first here, but the two strings differ, so the order of
          // the checks does not change which class is built.
          if ("layout-land/fragment_credit_details_0".equals(tag)) {
            return new FragmentCreditDetailsBindingLandImpl(bindingComponent, view);
          }
          if ("layout/fragment_credit_details_0".equals(tag)) {
            return new FragmentCreditDetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_credit_details is invalid. Received: " + tag);
        }
        case  4: {
          // Single variant: only the layout/ tag builds FragmentDetailMenuBindingImpl.
          if ("layout/fragment_detail_menu_0".equals(tag)) {
            return new FragmentDetailMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_menu is invalid. Received: " + tag);
        }
        case  5: {
          // Portrait and landscape tags for the episode detail screen give separate binding
          // classes.
          if ("layout/fragment_episode_detail_mobile_0".equals(tag)) {
            return new FragmentEpisodeDetailMobileBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_episode_detail_mobile_0".equals(tag)) {
            return new FragmentEpisodeDetailMobileBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_detail_mobile is invalid. Received: " + tag);
        }
        case  6: {
          // Same two-tag pattern as above, for the episode list screen.
          if ("layout/fragment_episode_list_mobile_0".equals(tag)) {
            return new FragmentEpisodeListMobileBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_episode_list_mobile_0".equals(tag)) {
            return new FragmentEpisodeListMobileBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episode_list_mobile is invalid. Received: " + tag);
        }
        case  7: {
          // Landscape is again checked first; the result is the same in either order.
          if ("layout-land/fragment_movie_detail_mobile_0".equals(tag)) {
            return new FragmentMovieDetailMobileBindingLandImpl(bindingComponent, view);
          }
          if ("layout/fragment_movie_detail_mobile_0".equals(tag)) {
            return new FragmentMovieDetailMobileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_detail_mobile is invalid. Received: " + tag);
        }
        case  8: {
          // The show detail screen has both variants, and either tag builds its matching class.
          if ("layout/fragment_show_detail_mobile_0".equals(tag)) {
            return new FragmentShowDetailMobileBindingImpl(bindingComponent, view);
          }
          if ("layout-land/fragment_show_detail_mobile_0".equals(tag)) {
            return new FragmentShowDetailMobileBindingLandImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_detail_mobile is invalid. Received: " + tag);
        }
        case  9: {
          // The cases from here to 13 are single-variant layouts, each with exactly one accepted
          // tag.
          if ("layout/menu_detail_item_0".equals(tag)) {
            return new MenuDetailItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_detail_item is invalid. Received: " + tag);
        }
        case  10: {
          // recommend_item has no landscape tag, so "layout-land/recommend_item_0" would throw
          // here.
          if ("layout/recommend_item_0".equals(tag)) {
            return new RecommendItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recommend_item is invalid. Received: " + tag);
        }
        case  11: {
          // season_item accepts only its portrait tag.
          if ("layout/season_item_0".equals(tag)) {
            return new SeasonItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for season_item is invalid. Received: " + tag);
        }
        case  12: {
          // video_item accepts only its portrait tag.
          if ("layout/video_item_0".equals(tag)) {
            return new VideoItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_item is invalid. Received: " + tag);
        }
        case  13: {
          // Last local index; adding a layout needs a new index in layoutIdMap, a case here and a
          // tag in LayoutTagMap.
          if ("layout/video_list_0".equals(tag)) {
            return new VideoListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for video_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Multi-root form: a null or empty array gives null, and only the first view's tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists, so a known layout with a tagged first view still returns null; only a
      // missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, just as an unknown tag does.
    if (tag == null) {
      return 0;
    }
    // For example, "layout-land/season_item_0" is not in the map, so the result is 0 even though
    // season_item itself is known.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Gives a name for ids 0 to 14 and null for any other id.
    return BrIdMap.brIdNames.get(localId);
  }

  public static final class BrIdMap {
    /**
     * Binding variable names by id; 0 is "_all" and the rest are in alphabetical order.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(15);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "creditData");
      brIdNames.put(2, "data");
      brIdNames.put(3, "entity");
      brIdNames.put(4, "logo");
      brIdNames.put(5, "menuData");
      brIdNames.put(6, "movieEntity");
      brIdNames.put(7, "personData");
      brIdNames.put(8, "playData");
      brIdNames.put(9, "players");
      brIdNames.put(10, "providerInfo");
      brIdNames.put(11, "providers");
      brIdNames.put(12, "showData");
      brIdNames.put(13, "showEntity");
      brIdNames.put(14, "video");
    }
  }

  public static final class LayoutTagMap {
    /**
     * Nineteen tags: one per layout, plus a layout-land tag for each of the six layouts that have
     * a landscape variant. Both tags of such a layout map to the same resource id.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(19);

    static {
      layoutTags.put("layout/cast_item_0", R.layout.cast_item);
      layoutTags.put("layout/episode_detail_item_0", R.layout.episode_detail_item);
      layoutTags.put("layout-land/episode_detail_item_0", R.layout.episode_detail_item);
      layoutTags.put("layout-land/fragment_credit_details_0", R.layout.fragment_credit_details);
      layoutTags.put("layout/fragment_credit_details_0", R.layout.fragment_credit_details);
      layoutTags.put("layout/fragment_detail_menu_0", R.layout.fragment_detail_menu);
      layoutTags.put("layout/fragment_episode_detail_mobile_0", R.layout.fragment_episode_detail_mobile);
      layoutTags.put("layout-land/fragment_episode_detail_mobile_0", R.layout.fragment_episode_detail_mobile);
      layoutTags.put("layout/fragment_episode_list_mobile_0", R.layout.fragment_episode_list_mobile);
      layoutTags.put("layout-land/fragment_episode_list_mobile_0", R.layout.fragment_episode_list_mobile);
      layoutTags.put("layout-land/fragment_movie_detail_mobile_0", R.layout.fragment_movie_detail_mobile);
      layoutTags.put("layout/fragment_movie_detail_mobile_0", R.layout.fragment_movie_detail_mobile);
      layoutTags.put("layout/fragment_show_detail_mobile_0", R.layout.fragment_show_detail_mobile);
      layoutTags.put("layout-land/fragment_show_detail_mobile_0", R.layout.fragment_show_detail_mobile);
      layoutTags.put("layout/menu_detail_item_0", R.layout.menu_detail_item);
      layoutTags.put("layout/recommend_item_0", R.layout.recommend_item);
      layoutTags.put("layout/season_item_0", R.layout.season_item);
      layoutTags.put("layout/video_item_0", R.layout.video_item);
      layoutTags.put("layout/video_list_0", R.layout.video_list);
    }
  }
}
