/*
 * Connects the home module's 17 data-binding layouts to their binding classes and names nine other
 * mappers as dependencies: base adapters, core, and the ads, detail, player, premiumservices,
 * setting, stream and workers modules. getDataBinder translates a global R.layout id to a local
 * number through layoutIds. It then requires the root view's tag to match that layout before
 * building the binding. fragment_mylist is the one layout accepted under two tags, each giving a
 * different binding class. LayoutTagMap maps root tags back to layout ids for getLayoutId, and
 * BrIdMap names binding variable ids 0 to 16 for convertBrIdToString.
 */
package com.dorroro.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.MapUtil;

import cloud.talrolor.sstream.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import n6.EpisodeItemBinding;
import n6.FragmentBrowseBinding;
import n6.FragmentHomeBinding;
import n6.FragmentInitBinding;
import n6.FragmentMenuFilterBinding;
import n6.FragmentMenuMylistBinding;
import n6.FragmentMenuSortByBinding;
import n6.FragmentMylistBinding;
import n6.FragmentMylistLandBinding;
import n6.MovieItemBinding;
import n6.MoviesViewPanelBinding;
import n6.ProfileViewPanelBinding;
import n6.SearchItemBinding;
import n6.ShowItemBinding;
import n6.StatsViewPanelBinding;
import n6.TraktPromotionPanelBinding;
import n6.ViewMoreItemBinding;
import n6.ViewSortItemBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * R.layout id to a local number from 1 to 17. A layout outside this module reads as 0, the
     * SparseIntArray default for a missing key.
     */
    public static final SparseIntArray layoutIds;

    public static final class BrIdMap {
        public static final SparseArray<String> brIdNames;

        static {
            SparseArray<String> names = new SparseArray<>(16);
            brIdNames = names;
            names.put(0, "_all");
            brIdNames.put(1, "category");
            brIdNames.put(2, "creditData");
            brIdNames.put(3, "data");
            brIdNames.put(4, "entity");
            brIdNames.put(5, "logo");
            brIdNames.put(6, "menuData");
            brIdNames.put(7, "movieEntity");
            brIdNames.put(8, "personData");
            brIdNames.put(9, "playData");
            brIdNames.put(10, "players");
            brIdNames.put(11, "providerInfo");
            brIdNames.put(12, "providers");
            brIdNames.put(13, "showData");
            brIdNames.put(14, "showEntity");
            brIdNames.put(15, "video");
            // Highest variable id is 16; convertBrIdToString returns null for anything above it or
            // below 0.
            brIdNames.put(16, "sortData");
        }
    }

    public static final class LayoutTagMap {
        /**
         * Looked up by getLayoutId. The portrait and landscape fragment_mylist tags share one
         * value.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(18);

        static {
            // Arguments are the first layout id, the map, its tag, then id and tag pairs for three
            // more layouts; here they cover episode_item, fragment_browse, fragment_home and
            // fragment_init.
            MapUtil.putFour(R.layout.episode_item, tagToLayoutId, "layout/episode_item_0", R.layout.fragment_browse, "layout/fragment_browse_0", R.layout.fragment_home, "layout/fragment_home_0", R.layout.fragment_init, "layout/fragment_init_0");
            tagToLayoutId.put("layout/fragment_menu_filter_0", Integer.valueOf(R.layout.fragment_menu_filter));
            tagToLayoutId.put("layout/fragment_menu_mylist_0", Integer.valueOf(R.layout.fragment_menu_mylist));
            tagToLayoutId.put("layout/fragment_menu_sort_by_0", Integer.valueOf(R.layout.fragment_menu_sort_by));
            // Boxed once and stored under both tags, so getLayoutId returns
            // R.layout.fragment_mylist for either orientation.
            Integer mylistLayoutId = Integer.valueOf(R.layout.fragment_mylist);
            tagToLayoutId.put("layout/fragment_mylist_0", mylistLayoutId);
            // The layout-land tag is how getDataBinder tells the landscape inflation apart and
            // picks FragmentMylistLandBinding.
            tagToLayoutId.put("layout-land/fragment_mylist_0", mylistLayoutId);
            tagToLayoutId.put("layout/movie_item_0", Integer.valueOf(R.layout.movie_item));
            tagToLayoutId.put("layout/movies_view_panel_0", Integer.valueOf(R.layout.movies_view_panel));
            // Same argument order as above, for profile_view_panel, search_item, show_item and
            // stats_view_panel.
            MapUtil.putFour(R.layout.profile_view_panel, tagToLayoutId, "layout/profile_view_panel_0", R.layout.search_item, "layout/search_item_0", R.layout.show_item, "layout/show_item_0", R.layout.stats_view_panel, "layout/stats_view_panel_0");
            tagToLayoutId.put("layout/trakt_promotion_panel_0", Integer.valueOf(R.layout.trakt_promotion_panel));
            tagToLayoutId.put("layout/view_more_item_0", Integer.valueOf(R.layout.view_more_item));
            tagToLayoutId.put("layout/view_sort_item_0", Integer.valueOf(R.layout.view_sort_item));
        }
    }

    static {
        // One entry per layout id, 17 in all. The landscape fragment_mylist has no separate id
        // because it shares the portrait one.
        SparseIntArray ids = new SparseIntArray(17);
        layoutIds = ids;
        ids.put(R.layout.episode_item, 1);
        ids.put(R.layout.fragment_browse, 2);
        ids.put(R.layout.fragment_home, 3);
        ids.put(R.layout.fragment_init, 4);
        ids.put(R.layout.fragment_menu_filter, 5);
        ids.put(R.layout.fragment_menu_mylist, 6);
        ids.put(R.layout.fragment_menu_sort_by, 7);
        // Local 8 covers both orientations; case 8 of the switch separates them by tag.
        ids.put(R.layout.fragment_mylist, 8);
        ids.put(R.layout.movie_item, 9);
        ids.put(R.layout.movies_view_panel, 10);
        ids.put(R.layout.profile_view_panel, 11);
        ids.put(R.layout.search_item, 12);
        ids.put(R.layout.show_item, 13);
        ids.put(R.layout.stats_view_panel, 14);
        ids.put(R.layout.trakt_promotion_panel, 15);
        ids.put(R.layout.view_more_item, 16);
        ids.put(R.layout.view_sort_item, 17);
    }

    public DataBinderMapperImpl() {
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 9 matches the nine mappers added below.
        ArrayList dependencies = new ArrayList(9);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new com.core.DataBinderMapperImpl());
        dependencies.add(new com.dorroro.ads.DataBinderMapperImpl());
        dependencies.add(new com.dorroro.detail.DataBinderMapperImpl());
        dependencies.add(new com.dorroro.player.DataBinderMapperImpl());
        dependencies.add(new com.dorroro.premiumservices.DataBinderMapperImpl());
        dependencies.add(new com.dorroro.setting.DataBinderMapperImpl());
        dependencies.add(new com.dorroro.stream.DataBinderMapperImpl());
        dependencies.add(new com.dorroro.workers.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final String convertBrIdToString(int brId) {
        return BrIdMap.brIdNames.get(brId);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.fragment_browse gives 2 and leads to case 2, while a layout from
        // another module gives 0 and skips to return null.
        int localLayoutId = layoutIds.get(layoutId);
        if (localLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag cannot be checked against its file, so this
            // fails rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own layout's tag. A view inflated from a different file
            // under this id throws IllegalArgumentException naming the tag received.
            switch (localLayoutId) {
                case 1:
                    if ("layout/episode_item_0".equals(tag)) {
                        return new EpisodeItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for episode_item is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_browse_0".equals(tag)) {
                        return new FragmentBrowseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_browse is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_init_0".equals(tag)) {
                        return new FragmentInitBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_init is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_menu_filter_0".equals(tag)) {
                        return new FragmentMenuFilterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_menu_filter is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_menu_mylist_0".equals(tag)) {
                        return new FragmentMenuMylistBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_menu_mylist is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_menu_sort_by_0".equals(tag)) {
                        return new FragmentMenuSortByBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_menu_sort_by is invalid. Received: " + tag);
                case 8:
                    // The portrait tag is tried first, then the landscape one; both are valid for
                    // local 8 and yield different binding classes.
                    if ("layout/fragment_mylist_0".equals(tag)) {
                        return new FragmentMylistBinding(bindingComponent, view);
                    }
                    if ("layout-land/fragment_mylist_0".equals(tag)) {
                        return new FragmentMylistLandBinding(bindingComponent, view);
                    }
                    // Reached only when the tag matches neither orientation of fragment_mylist.
                    throw new IllegalArgumentException("The tag for fragment_mylist is invalid. Received: " + tag);
                case 9:
                    if ("layout/movie_item_0".equals(tag)) {
                        return new MovieItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for movie_item is invalid. Received: " + tag);
                case 10:
                    if ("layout/movies_view_panel_0".equals(tag)) {
                        return new MoviesViewPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for movies_view_panel is invalid. Received: " + tag);
                case 11:
                    if ("layout/profile_view_panel_0".equals(tag)) {
                        return new ProfileViewPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for profile_view_panel is invalid. Received: " + tag);
                case 12:
                    if ("layout/search_item_0".equals(tag)) {
                        return new SearchItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for search_item is invalid. Received: " + tag);
                case 13:
                    if ("layout/show_item_0".equals(tag)) {
                        return new ShowItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for show_item is invalid. Received: " + tag);
                case 14:
                    if ("layout/stats_view_panel_0".equals(tag)) {
                        return new StatsViewPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for stats_view_panel is invalid. Received: " + tag);
                case 15:
                    if ("layout/trakt_promotion_panel_0".equals(tag)) {
                        return new TraktPromotionPanelBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for trakt_promotion_panel is invalid. Received: " + tag);
                case 16:
                    if ("layout/view_more_item_0".equals(tag)) {
                        return new ViewMoreItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_more_item is invalid. Received: " + tag);
                case 17:
                    if ("layout/view_sort_item_0".equals(tag)) {
                        return new ViewSortItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_sort_item is invalid. Received: " + tag);
            }
        }
        // Reached only for layouts missing from layoutIds. Every local value stored there, 1
        // through 17, has its own case, so the switch never falls out here.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // For example, "layout-land/fragment_mylist_0" returns R.layout.fragment_mylist, while
        // null or an unlisted tag returns 0.
        if (tag == null || (layoutId = LayoutTagMap.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag is checked. Every input that passes returns null, including
        // null or empty arrays and layouts from other modules.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
