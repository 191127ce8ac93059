/*
 * Lists a season's episodes in a vertical list and retitles the screen from the season the view
 * model loads. Each row tap navigates to the episode screen with the show, season and episode
 * numbers that EpisodeDetailViewModel reads back.
 */
package com.dorroro.detail.ui

import adapters.DetailListAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import cloud.talrolor.sstream.R
import com.dorroro.detail.BR
import com.dorroro.detail.ui.viewmodel.EpisodeListViewModel
import com.uwetrottmann.tmdb2.entities.TvEpisode
import databinding.FragmentEpisodeListMobileBinding

/** A season's episodes (navigation arguments tmdb_id, season_number); a tap opens the episode. */
class EpisodeListFragment : EpisodeListFragmentBase<FragmentEpisodeListMobileBinding>() {
    private val viewModel by viewModels<EpisodeListViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_episode_list_mobile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // tmdb_id goes as a Long because EpisodeDetailViewModel reads it with get<Long> before
        // turning it into an Int.
        val episodes = DetailListAdapter<TvEpisode>(R.layout.episode_detail_item, BR.entity, { it.id }) { row, episode ->
            Navigation.findNavController(row).navigate(
                R.id.episodeDetailFragment,
                bundleOf("tmdb_id" to viewModel.tmdbId.toLong(), "season_number" to episode.season_number, "episode_number" to episode.episode_number),
            )
        }
        binding.recyclerView.show(episodes, false)
        androidx.activity.k_2.O0(this, viewModel.season) { fragment, season ->
            fragment.binding.title.text = season.name
            // orEmpty clears the list for a season without episode data.
            episodes.submitList(season.episodes.orEmpty())
        }
    }
}
