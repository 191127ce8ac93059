/*
 * Wires ShowDetailViewModel to the show screen. The item goes into the layout's showEntity
 * variable, the seasons into a vertical list, and the cast and recommendations into horizontal
 * rows. Each stream's lambda only replaces what its view shows; the buttons call view-model
 * actions or navigate.
 */
package com.dorroro.detail.ui

import adapters.DetailListAdapter
import adapters.RecommendationAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import cloud.talrolor.sstream.R
import com.dorroro.detail.BR
import com.dorroro.detail.ui.viewmodel.ShowDetailViewModel
import com.uwetrottmann.tmdb2.entities.TvSeason
import databinding.FragmentShowDetailMobileBinding

/**
 * A show (navigation argument tmdb_id): its details, seasons (a tap opens the season's episodes),
 * cast and recommendations; the collection and watchlist buttons toggle the user's marks, videos
 * opens its videos.
 */
class ShowDetailFragment : ShowDetailFragmentBase<FragmentShowDetailMobileBinding>() {
    private val viewModel by viewModels<ShowDetailViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_show_detail_mobile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows are keyed by season number; a tap sends tmdb_id as a Long together with the season
        // number, the arguments EpisodeListFragment takes.
        val seasons = DetailListAdapter<TvSeason>(R.layout.season_item, BR.data, { it.season_number }) { row, season ->
            Navigation.findNavController(row).navigate(
                R.id.episodeListFragment, bundleOf("tmdb_id" to viewModel.tmdbId.toLong(), "season_number" to season.season_number),
            )
        }
        val cast = castAdapter()
        val recommendations = RecommendationAdapter()
        // Seasons stack vertically; cast and recommendations scroll sideways.
        binding.seasonList.show(seasons, false)
        binding.castList.show(cast, true)
        binding.recyclerView.show(recommendations, true)
        androidx.activity.k_2.O0(this, viewModel.item) { fragment, show -> fragment.binding.showEntity = show }
        androidx.activity.k_2.O0(this, viewModel.seasons) { seasons.submitList(it) }
        androidx.activity.k_2.O0(this, viewModel.cast) { cast.submitList(it) }
        androidx.activity.k_2.O0(this, viewModel.recommendations) { recommendations.submitList(it) }
        binding.collectionButton.setOnClickListener { viewModel.toggleCollection() }
        binding.watchlistButton.setOnClickListener { viewModel.toggleWatchlist() }
        binding.videosButton.setOnClickListener {
            // is_show true makes VideosFragment load the show's videos rather than a movie's;
            // tmdb_id goes as a Long to match its getLong.
            NavHostFragment.findNavController(this)
                .navigate(R.id.videosFragment, bundleOf("tmdb_id" to viewModel.tmdbId.toLong(), "is_show" to true))
        }
    }
}
