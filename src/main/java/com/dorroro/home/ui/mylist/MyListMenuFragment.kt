/*
 * A bottom sheet over MyListFragment that reads the sort mode and the included types from the view
 * model it shares with that parent and writes each change back through it. After every change it
 * calls the parent's reload(), so the list is queried again with the stored preferences. The sheet
 * keeps no state of its own.
 */
package com.dorroro.home.ui.mylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.CategoryEntity.Type
import com.dorroro.home.ui.mylist.viewmodel.MyListViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import n6.FragmentMenuMylistBinding

/**
 * The my-list menu: the sort mode and the types a mixed list includes; each change is stored and
 * reloads the list.
 */
class MyListMenuFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the parent fragment, so the sheet and MyListFragment share one MyListViewModel,
     * which the activity's default factory builds.
     */
    val viewModel by viewModels<MyListViewModel>({ requireParentFragment() }) { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentMenuMylistBinding>(inflater, R.layout.fragment_menu_mylist, container, false)
        val list = requireParentFragment() as MyListFragment
        // A button starts checked when its mode string equals the stored one; with nothing stored,
        // only "recently" starts checked.
        mapOf("az" to binding.sortAz, "za" to binding.sortZa, "recently" to binding.sortRecently).forEach { (mode, button) ->
            button.isChecked = viewModel.sortMode == mode
            button.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    viewModel.sortMode = mode
                    list.reload()
                }
            }
        }
        // Unlike the sort buttons, a box reloads both when checked and when unchecked, since
        // either changes which types a mixed list holds.
        mapOf<Type, CompoundButton>(Type.Movie to binding.includeMovies, Type.Show to binding.includeShows, Type.Episode to binding.includeEpisodes)
            .forEach { (type, box) ->
                box.isChecked = viewModel.includes(type)
                box.setOnCheckedChangeListener { _, checked ->
                    viewModel.include(type, checked)
                    list.reload()
                }
            }
        return binding.root
    }
}
