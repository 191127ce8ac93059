/*
 * Combines two ViewModels: MyListViewModel holds the chosen list and type, and a BrowseViewModel
 * does the paging that feeds the poster grid. A tab selection stores the choice, then reload
 * passes viewModel.category to BrowseViewModel.load, which restarts from page 1.
 */
package com.dorroro.home.ui.mylist

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseBindingFragment
import cloud.talrolor.sstream.R
import com.dorroro.home.ui.browse.viewmodel.BrowseViewModel
import com.dorroro.home.ui.mylist.viewmodel.MyListViewModel
import com.google.android.material.tabs.TabLayout
import lists.PosterAdapter
import n6.FragmentMylistBinding

/**
 * The library's lists (watched, collection, watchlist, up next) of movies, shows, episodes or all
 * mixed, loaded through LoadMyList; the menu sorts them and picks the types a mixed list holds.
 */
class MyListFragment : BaseBindingFragment<FragmentMylistBinding>() {
    val viewModel by viewModels<MyListViewModel> { requireActivity().defaultViewModelProviderFactory }
    val pages by viewModels<BrowseViewModel> { requireActivity().defaultViewModelProviderFactory }

    override fun getLayoutId(): Int = R.layout.fragment_mylist

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val adapter = PosterAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), if (landscape) 5 else 3)
        binding.recyclerView.adapter = adapter
        tabs(binding.listTabs, resources.getStringArray(R.array.mylist_lists), MyListViewModel.LISTS.indexOf(viewModel.list)) {
            viewModel.list = MyListViewModel.LISTS[it]
        }
        tabs(binding.typeTabs, resources.getStringArray(R.array.mylist_types), MyListViewModel.TYPES.indexOf(viewModel.type)) {
            viewModel.type = MyListViewModel.TYPES[it]
        }
        binding.menuButton.setOnClickListener { MyListMenuFragment().show(childFragmentManager, "menu") }
        pages.items.observe(viewLifecycleOwner) { adapter.submit(it) }
        // A recreated view gets the loaded items back from the surviving BrowseViewModel. It
        // reloads only when the category differs, such as when pages has none yet.
        if (pages.category != viewModel.category) reload()
    }

    /** Loads the chosen list anew, as the menu last left it. */
    fun reload() = pages.load(viewModel.category)

    private fun tabs(tabs: TabLayout, names: Array<String>, selected: Int, choose: (Int) -> Unit) {
        // Tabs are added with their selection before the listener is attached, so setting up the
        // tabs never triggers a reload. If the current choice is missing from the list, indexOf
        // gives -1 and no tab starts selected.
        names.forEachIndexed { index, name -> tabs.addTab(tabs.newTab().setText(name), index == selected) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The choice is stored before reload, which loads whatever viewModel.category
                // gives at that moment.
                choose(tab.position)
                reload()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Tapping the tab already shown does not reload.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
}
