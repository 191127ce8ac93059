/*
 * Starts InitViewModel's run when the view is created and leaves the screen when the ViewModel
 * reports done. start ignores repeated calls, so a recreated view does not store the categories
 * twice, and the LiveData hands the done value back to a recreated view.
 */
package com.dorroro.home.ui.init

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import base.BaseBindingFragment
import cloud.talrolor.sstream.R
import n6.FragmentInitBinding

/**
 * The first run: stores the starting categories, then goes back to home.
 */
class InitFragment : BaseBindingFragment<FragmentInitBinding>() {
    val viewModel by viewModels<InitViewModel> { requireActivity().defaultViewModelProviderFactory }

    override fun getLayoutId(): Int = R.layout.fragment_init

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.done.observe(viewLifecycleOwner) {
            // Back to home once this is the screen shown again, not from a screen opened over it.
            val navController = NavHostFragment.findNavController(this)
            if (navController.currentDestination?.id == R.id.initFragment) navController.popBackStack()
        }
        viewModel.start()
    }
}
