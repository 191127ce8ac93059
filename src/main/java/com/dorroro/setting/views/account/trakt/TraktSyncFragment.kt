/*
 * Shows the watched counts of movies, shows and episodes that the ViewModel reports, and asks for
 * them again each time the view is made and on every press of the sync button. An error's message
 * goes into the same status text, so whichever result arrived last is what shows.
 */
package com.dorroro.setting.views.account.trakt

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseBindingFragment
import bindings.FragmentTraktSyncBinding
import cloud.talrolor.sstream.R
import com.dorroro.setting.viewmodel.TraktSyncViewModel

/** The Trakt sync screen: what the user has watched, as Trakt has it, asked again by the button. */
class TraktSyncFragment : BaseBindingFragment<FragmentTraktSyncBinding>() {
    private val viewModel: TraktSyncViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun getLayoutId() = R.layout.fragment_trakt_sync

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.stats.observe(viewLifecycleOwner) {
            // A missing section counts as 0, so a reply without shows still fills all three
            // numbers.
            binding.status.text = getString(
                R.string.trakt_sync_stats, it.movies?.watched ?: 0, it.shows?.watched ?: 0, it.episodes?.watched ?: 0
            )
        }
        viewModel.error.observe(viewLifecycleOwner) { binding.status.text = it.message }
        binding.syncButton.setOnClickListener { viewModel.sync() }
        viewModel.sync()
    }
}
