/*
 * Lists BrowseViewModel's sort orders with the current one marked. A pick stores the chosen sort
 * value and restarts the category from its first page, then the sheet closes.
 */
package com.dorroro.home.ui.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.home.SortAdapter
import cloud.talrolor.sstream.R
import com.dorroro.home.ui.browse.viewmodel.BrowseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import n6.FragmentMenuSortByBinding

/**
 * The browse screen's sort menu: the chosen order is marked; choosing another sorts the category
 * anew.
 */
class SortMenuFragment : BottomSheetDialogFragment() {
    /**
     * Shares the browse screen's ViewModel through the parent fragment, so the sheet must be shown
     * from that fragment's child fragment manager.
     */
    val viewModel by viewModels<BrowseViewModel>({ requireParentFragment() }) { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentMenuSortByBinding>(inflater, R.layout.fragment_menu_sort_by, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        // Only the row's sort value is used; the second callback argument is ignored.
        binding.recyclerView.adapter = SortAdapter(viewModel.sortOptions()) { data, _ ->
            viewModel.sortBy(data.value)
            dismiss()
        }
        return binding.root
    }
}
