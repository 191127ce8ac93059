package com.dorroro.home.ui.browse

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingFragment
import cloud.talrolor.sstream.R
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
        binding.title.text = viewModel.category?.name
        val adapter = PosterAdapter()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }
        })
        viewModel.items.observe(viewLifecycleOwner) { adapter.submit(it) }
    }

    companion object {
        const val SPAN = 3
    }
}
