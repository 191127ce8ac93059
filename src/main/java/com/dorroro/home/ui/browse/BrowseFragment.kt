/*
 * Shows a category in a three-column poster grid fed by BrowseViewModel.items. It asks the
 * ViewModel for the next page whenever the grid cannot scroll further down.
 */
package com.dorroro.home.ui.browse

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.CategoryEntity
import com.dorroro.home.ui.browse.viewmodel.BrowseViewModel
import lists.PosterAdapter
import n6.FragmentBrowseBinding

/**
 * A category's items, page after page as the list is scrolled to its end.
 */
class BrowseFragment : BaseBindingFragment<FragmentBrowseBinding>() {
    val viewModel by viewModels<BrowseViewModel> { requireActivity().defaultViewModelProviderFactory }

    override fun getLayoutId(): Int = R.layout.fragment_browse

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val category = viewModel.category
        binding.title.text = category?.name
        // Filters and orders apply to TMDB's genre pages.
        val menus = category?.source == CategoryEntity.Source.TMDB && category.sourceType == CategoryEntity.SourceType.Genre
        // Other categories hide both buttons, for example a TRAKT list or a TMDB FeatureList.
        binding.filterButton.isVisible = menus
        binding.sortButton.isVisible = menus
        // childFragmentManager matters: the menus look up their ViewModel through
        // requireParentFragment, which must be this fragment so that they share its
        // BrowseViewModel.
        binding.filterButton.setOnClickListener { FilterMenuFragment().show(childFragmentManager, "filter") }
        binding.sortButton.setOnClickListener { SortMenuFragment().show(childFragmentManager, "sort") }
        val adapter = PosterAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled also fires with zero deltas after a layout pass, so a first page too
                // short to fill the screen brings the next one without any scrolling. loadMore
                // ignores the calls made while a page is still loading.
                if (!recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }
        })
        viewModel.items.observe(viewLifecycleOwner) { adapter.submit(it) }
    }

    companion object {
        const val SPAN = 3
    }
}
