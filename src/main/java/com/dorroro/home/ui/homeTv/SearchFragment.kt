/*
 * Runs a search once for the query argument and shows the results below a header, joined through a
 * ConcatAdapter. The header is rewritten with the query and the result count each time the results
 * change.
 */
package com.dorroro.home.ui.homeTv

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.sstream.R
import headers.HeaderAdapter
import lists.SearchAdapter

/**
 * The search screen: the library's titles that hold the query (the argument the home menu's
 * search gives), under a header naming the query and how many were found.
 */
class SearchFragment : Fragment(R.layout.fragment_search) {
    val viewModel by viewModels<SearchViewModel> { requireActivity().defaultViewModelProviderFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val query = arguments?.getString(QUERY).orEmpty()
        val header = HeaderAdapter()
        val results = SearchAdapter()
        (view as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        view.adapter = ConcatAdapter(header, results)
        viewModel.results.observe(viewLifecycleOwner) {
            results.submit(it)
            header.show(query, getString(R.string.search_found, it.size))
        }
        // Searches only on a fresh start. After recreation the ViewModel survives and its LiveData
        // hands back the last results, so searching again would only repeat the work.
        if (savedInstanceState == null) viewModel.search(query)
    }

    companion object {
        const val QUERY = "query"
    }
}
