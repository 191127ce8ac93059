/*
 * Shows one vertical list of a title's videos and starts loading them from the navigation
 * arguments once the list is bound. Rows are keyed by video id, and no click handler is passed.
 */
package com.dorroro.detail.ui

import adapters.DetailListAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cloud.talrolor.sstream.R
import com.dorroro.detail.BR
import com.dorroro.detail.ui.viewmodel.VideosViewModel
import com.uwetrottmann.tmdb2.entities.Videos
import databinding.VideoListBinding

/** The videos of a movie or show (navigation arguments tmdb_id, is_show). */
class VideosFragment : VideosFragmentBase<VideoListBinding>() {
    private val viewModel by viewModels<VideosViewModel>()

    override fun getLayoutId(): Int = R.layout.video_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val videos = DetailListAdapter<Videos.Video>(R.layout.video_item, BR.video, { it.id })
        binding.title.setText(R.string.videos)
        binding.recyclerView.show(videos, false)
        androidx.activity.k_2.O0(this, viewModel.videos) { videos.submitList(it) }
        val args = requireArguments()
        // Loaded after the observer is set, so the first result has a list to go into; tmdb_id
        // arrives as a Long and is narrowed to Int.
        viewModel.load(args.getLong("tmdb_id").toInt(), args.getBoolean("is_show"))
    }
}
