/*
 * Edits the filter held by the browse screen's BrowseViewModel. The fields start from its
 * FilterOption, and Apply passes the parsed values back to filter, which restarts the category
 * from its first page before the sheet closes.
 */
package com.dorroro.home.ui.browse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cloud.talrolor.sstream.R
import com.dorroro.home.ui.browse.viewmodel.BrowseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import n6.FragmentMenuFilterBinding

/**
 * The browse screen's filter menu: adult titles, a minimum rating, a year and a language; an
 * empty field leaves its filter unset.
 */
class FilterMenuFragment : BottomSheetDialogFragment() {
    /**
     * The owner is the parent fragment, so this sheet must be shown from the browse screen's child
     * fragment manager to reach the same ViewModel.
     */
    val viewModel by viewModels<BrowseViewModel>({ requireParentFragment() }) { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentMenuFilterBinding>(inflater, R.layout.fragment_menu_filter, container, false)
        val filter = viewModel.filterOption
        binding.adultSwitch.isChecked = filter.hasFlag
        binding.ratingInput.setText(filter.rating?.toString().orEmpty())
        binding.yearInput.setText(filter.year?.toString().orEmpty())
        binding.languageInput.setText(filter.language.orEmpty())
        binding.applyButton.setOnClickListener {
            // Text that does not parse, such as a rating of "abc" or a year of "20x5", becomes
            // null and so clears that filter, as a blank language does.
            viewModel.filter(
                binding.adultSwitch.isChecked,
                binding.ratingInput.text.toString().toFloatOrNull(),
                binding.yearInput.text.toString().toIntOrNull(),
                binding.languageInput.text.toString().ifBlank { null }
            )
            dismiss()
        }
        return binding.root
    }
}
