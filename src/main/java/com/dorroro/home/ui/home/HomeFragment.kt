package com.dorroro.home.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.home.HomeAdapter
import base.BaseBindingFragment
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.CategoryEntity
import com.domain.usecases.HomeItem
import com.dorroro.home.ui.browse.viewmodel.BrowseViewModel
import com.dorroro.home.ui.home.viewmodel.HomeViewModel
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
        val adapter = HomeAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel.items.observe(viewLifecycleOwner) { items ->
            // The first panels go above those shown so far, and the list shows them from the top.
            val hadPanels = adapter.currentList.any { it.type == HomeItem.Type.MOVIES }
            adapter.submitList(items) { if (!hadPanels) binding.recyclerView.scrollToPosition(0) }
            // A fresh install has no categories yet: the first run stores them.
            if (items.none { it.type == HomeItem.Type.MOVIES } && !viewModel.initRun) {
                viewModel.initRun = true
                NavHostFragment.findNavController(this).navigate(R.id.initFragment)
            }
        }
        viewModel.loaded.observe(viewLifecycleOwner) { item ->
            adapter.currentList.indexOf(item).takeIf { it >= 0 }?.let { adapter.notifyItemChanged(it) }
        }
    }

    override fun onItemClick(item: HomeItem) {
        when (item.type) {
            HomeItem.Type.MOVIES -> browse(item.category!!)
            HomeItem.Type.TRAKT_PROMOTION -> NavHostFragment.findNavController(this).navigate(R.id.accountsFragment)
            else -> {}
        }
    }

    override fun onItemBound(item: HomeItem) {
        // Loads after the layout pass that binds the panel, which a quick answer would disturb.
        binding.recyclerView.post { viewModel.onItemBound(item) }
    }

    override fun onActionClick(item: ActionItem, position: Int) = browse(item.category)

    private fun browse(category: CategoryEntity) =
        NavHostFragment.findNavController(this).navigate(R.id.browseFragment, BrowseViewModel.arguments(category))
}
