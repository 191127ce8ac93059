/*
 * Lists the provider extensions in a vertical list and turns a row click into
 * ExtensionViewModel.select. That call stores the choice and publishes the re-read list, which
 * this screen then hands back to the adapter.
 */
package com.dorroro.extension

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cloud.talrolor.sstream.R
import com.dorroro.extension.ui.viewmodel.ExtensionViewModel
import k6.ExtensionFragmentBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The extensions screen on extension_fragment: the stream provider extensions the app knows, one
 * ext_item row each; a click on a row makes that provider the selected one.
 */
class ExtensionFragment : BindingHiltFragment<ExtensionFragmentBinding>() {
    val viewModel by viewModels<ExtensionViewModel>()

    override fun getLayoutId(): Int = R.layout.extension_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val extensionAdapter = ExtensionAdapter { viewModel.select(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = extensionAdapter
        // Collection is tied to the view's lifecycle, so it stops at onDestroyView. A recreated
        // view collects again, and the StateFlow hands it the current list at once.
        viewModel.providers.onEach { extensionAdapter.providers = it }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
