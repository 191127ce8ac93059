/*
 * Shows one episode's details and playback controls. Once the view exists, each view-model field
 * is handed to its own binder. The buttons then forward to the view model: play and resume run
 * through launchVideoIO, while server, range and episode changes get the parent fragment manager
 * directly. The static bindGenres fills a chip group with at most three genres and hides both
 * genre views when there are none.
 */
package com.dorroro.detail.ui

import android.view.View
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.dorroro.detail.ui.viewmodel.EpisodeDetailViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import databinding.FragmentEpisodeDetailMobileBinding
import kotlin.math.min

class EpisodeDetailFragment : EpisodeDetailFragmentBase<FragmentEpisodeDetailMobileBinding>() {
    private val viewModel by viewModels<EpisodeDetailViewModel>()

    override fun getLayoutId(): Int {
        return cloud.talrolor.sstream.R.layout.fragment_episode_detail_mobile
    }

    /**
     * Blanks the host's support action bar title when the fragment is destroyed. The host must be
     * an AppCompatActivity, or the cast throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as AppCompatActivity).supportActionBar?.setTitle("")
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        androidx.activity.k_2.O0(this, viewModel.images, EpisodeImagesBinder(this))
        androidx.activity.k_2.O0(this, viewModel.status, EpisodeStatusBinder(this))
        androidx.activity.k_2.O0(this, viewModel.title, EpisodeTitleBinder(this))
        androidx.activity.k_2.O0(this, viewModel.date, EpisodeDateBinder)
        androidx.activity.k_2.O0(this, viewModel.description, EpisodeDescriptionBinder(this))
        androidx.activity.k_2.O0(this, viewModel.genres, EpisodeGenresBinder(this))
        androidx.activity.k_2.O0(this, viewModel.age, EpisodeAgeBinder(this))
        // Whenever the play button gains focus, focus is passed on to binding.layout. This
        // listener is set before the request at the end of this method, so that request also ends
        // with focus on binding.layout.
        binding.playButton.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                binding.layout.requestFocus()
        }

        binding.playButton?.setOnClickListener {
            launchVideoIO { viewModel.play(null) }
        }
        binding.resumeButton?.setOnClickListener {
            launchVideoIO { viewModel.resume(parentFragmentManager) }
        }
        binding.serverButton.setOnClickListener {
            viewModel.changeServer(parentFragmentManager)
        }
        binding.rangeButton.setOnClickListener {
            viewModel.changeRange(parentFragmentManager)
        }
        binding.episodeButton.setOnClickListener {
            viewModel.changeEpisode(parentFragmentManager, true)
        }
        binding.playButton.requestFocus()
    }

    companion object {
        @JvmStatic
        fun bindGenres(
            fragment: EpisodeDetailFragment,
            view: MaterialTextView,
            chipGroup: ChipGroup,
            genre: List<String>,
        ) {
            // For example, five genres give chips for the first three and two genres give two
            // chips. min keeps the subList end within the list's size. An empty list hides both
            // views instead.
            if (genre.isNotEmpty()) {
                val showGenre = genre.subList(0, min(3, genre.size))
                // Old chips are removed first, so repeated calls replace the genres rather than
                // pile up. Each chip is inflated against chipGroup without attaching, then added
                // by hand.
                chipGroup.removeAllViews()
                val inflater = fragment.layoutInflater
                showGenre.forEach {
                    val chip =
                        inflater.inflate(
                            cloud.talrolor.sstream.R.layout.genre_chip,
                            chipGroup,
                            false,
                        ) as Chip
                    chip.text = it
                    chipGroup.addView(chip)
                }
                view.visibility = View.VISIBLE
                chipGroup.visibility = View.VISIBLE
            } else {
                chipGroup.visibility = View.GONE
                view.visibility = View.GONE
            }
        }
    }
}
