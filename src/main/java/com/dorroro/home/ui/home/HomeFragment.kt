/*
 * Renders HomeViewModel's panels and feeds user actions back. Binding a panel triggers its
 * first-page load, and the ViewModel's loaded signal refreshes that one row. Clicks and row
 * actions open the browse screen with the category's arguments, and an empty category table sends
 * the user once to the first-run screen.
 */
package com.dorroro.home.ui.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.CallbackAdapter
import app.ui.home.HomeAdapter
import base.BaseBindingFragment
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.CategoryEntity
import com.domain.usecases.HomeItem
import com.dorroro.home.ui.browse.viewmodel.BrowseViewModel
import com.dorroro.home.ui.home.viewmodel.HomeViewModel
import com.dorroro.home.ui.homeTv.SearchFragment
import n6.FragmentHomeBinding
import x4.ActionItem

/**
 * The home screen, the start destination: the home menu in its toolbar and the panels of
 * HomeViewModel. A panel's header opens its category in the browse screen, as does the action
 * that ends its row; the Trakt promotion opens the accounts.
 */
class HomeFragment : BaseBindingFragment<FragmentHomeBinding>(), HomeAdapter.Listener {
    val viewModel by viewModels<HomeViewModel> { requireActivity().defaultViewModelProviderFactory }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.inflateMenu(R.menu.home_menu)
        binding.toolbar.setOnMenuItemClickListener(CallbackAdapter(this, HOME_MENU))
        // The menu leaves search to its action view, which opens the search screen with the query.
        (binding.toolbar.menu.findItem(R.id.navigation_search).actionView as SearchView).setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // The query travels under SearchFragment.QUERY, the key that screen reads
                    // back.
                    NavHostFragment.findNavController(this@HomeFragment).navigate(R.id.searchFragment, bundleOf(SearchFragment.QUERY to query))
                    return true
                }

                // Returning false leaves typing to the SearchView's default handling; only a
                // submit navigates.
                override fun onQueryTextChange(newText: String) = false
            }
        )
        val adapter = HomeAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) { items ->
            // The first panels go above those shown so far, and the list shows them from the top.
            val hadPanels = adapter.currentList.any { it.type == HomeItem.Type.MOVIES }
            // hadPanels is taken before submitting. Suppose the list holds only profile, stats and
            // promotion, then eight panels arrive above them: without the scroll, the list would
            // stay anchored on the profile row.
            adapter.submitList(items) { if (!hadPanels) binding.recyclerView.scrollToPosition(0) }
            // A fresh install has no categories yet: the first run stores them, started from home
            // while home is the screen shown.
            val shown = NavHostFragment.findNavController(this).currentDestination?.id == R.id.homeFragment
            // initRun keeps later emissions that are still empty from opening the first-run screen
            // again.
            if (items.none { it.type == HomeItem.Type.MOVIES } && !viewModel.initRun && shown) {
                viewModel.initRun = true
                NavHostFragment.findNavController(this).navigate(R.id.initFragment)
            }
        }
        // The panel was filled in place, so no new list reaches the adapter. The row is refreshed
        // by its position, and a panel no longer in the list is ignored.
        viewModel.loaded.observe(viewLifecycleOwner) { item ->
            adapter.currentList.indexOf(item).takeIf { it >= 0 }?.let { adapter.notifyItemChanged(it) }
        }
    }

    override fun onItemClick(item: HomeItem) {
        when (item.type) {
            // Only movie panels carry a category, which the !! relies on.
            HomeItem.Type.MOVIES -> browse(item.category!!)
            HomeItem.Type.TRAKT_PROMOTION -> NavHostFragment.findNavController(this).navigate(R.id.accountsFragment)
            else -> {}
        }
    }

    override fun onItemBound(item: HomeItem) {
        // Loads after the layout pass that binds the panel, which a quick answer would disturb.
        binding.recyclerView.post { viewModel.onItemBound(item) }
    }

    /**
     * The row's trailing action opens the category the row belongs to; the position is not needed.
     */
    override fun onActionClick(item: ActionItem, position: Int) = browse(item.category)

    /**
     * The arguments bundle uses BrowseViewModel's own keys, which its SavedStateHandle reads back.
     */
    private fun browse(category: CategoryEntity) =
        NavHostFragment.findNavController(this).navigate(R.id.browseFragment, BrowseViewModel.arguments(category))

    companion object {
        /** CallbackAdapter's kind of the home menu (its menu callback reads no kind). */
        const val HOME_MENU = 1
    }
}
