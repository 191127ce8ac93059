/*
 * Wires MovieDetailViewModel to the movie screen. The item goes into the layout's movieEntity
 * variable, and the cast and recommendations go into two horizontal rows. Each button calls a
 * view-model action directly; only play goes through launchVideoIO, and the videos button
 * navigates by itself.
 */
package com.dorroro.detail.ui

import adapters.RecommendationAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import cloud.talrolor.sstream.R
import com.dorroro.detail.ui.viewmodel.MovieDetailViewModel
import databinding.FragmentMovieDetailMobileBinding

/**
 * A movie (navigation argument tmdb_id): its details, cast and recommendations; play opens its
 * stream look-up and server its source menu, the watched, collection and watchlist buttons toggle
 * the user's marks, videos opens its videos.
 */
class MovieDetailFragment : MovieDetailFragmentBase<FragmentMovieDetailMobileBinding>() {
    private val viewModel by viewModels<MovieDetailViewModel>()

    override fun getLayoutId(): Int = R.layout.fragment_movie_detail_mobile

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cast = castAdapter()
        val recommendations = RecommendationAdapter()
        // Cast and recommendations scroll sideways; each submitList below replaces the items in
        // its row.
        binding.castList.show(cast, true)
        binding.recyclerView.show(recommendations, true)
        androidx.activity.k_2.O0(this, viewModel.item) { fragment, movie -> fragment.binding.movieEntity = movie }
        androidx.activity.k_2.O0(this, viewModel.cast) { cast.submitList(it) }
        androidx.activity.k_2.O0(this, viewModel.recommendations) { recommendations.submitList(it) }
        binding.playButton.setOnClickListener { launchVideoIO { viewModel.play() } }
        binding.serverButton.setOnClickListener { viewModel.changeServer(parentFragmentManager) }
        binding.watchedButton.setOnClickListener { viewModel.toggleWatched() }
        binding.collectionButton.setOnClickListener { viewModel.toggleCollection() }
        binding.watchlistButton.setOnClickListener { viewModel.toggleWatchlist() }
        binding.videosButton.setOnClickListener {
            NavHostFragment.findNavController(this)
                .navigate(R.id.videosFragment, bundleOf("tmdb_id" to viewModel.tmdbId.toLong(), "is_show" to false))
        }
    }
}
