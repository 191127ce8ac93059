/*
 * Lists the streams StreamViewModel finds, and keeps a status line and the subtitles button in
 * step with its LiveData. A tap on a stream opens a dialog of installed players. The choice builds
 * a PlayItem from that stream plus the subtitles SubtitleViewModel holds at that moment, and hands
 * it to PlayerScreen. The subtitles dialog loads the title's subtitles and pre-checks those
 * already chosen. On OK it downloads and resolves the checked ones into SubtitleViewModel.chosen,
 * which relabels the button. The fragment is its own component manager, so Hilt's fragment factory
 * can build both ViewModels.
 */
package com.dorroro.stream.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.StreamEntity
import com.dorroro.player.PlayerScreen
import com.dorroro.stream.ui.viewmodel.StreamViewModel
import com.dorroro.stream.ui.viewmodel.SubtitleViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * The stream screen (streamFragment): the streams of its arguments' title as they are resolved,
 * each with its source and quality. Choosing one asks for a player and plays it there, with the
 * subtitles chosen through the subtitles button. Its ViewModels come from the ViewModel component.
 */
class StreamFragment : Fragment(R.layout.fragment_stream), GeneratedComponentManager<Any> {
    /**
     * Created on the first generatedComponent call rather than at construction.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }
    val viewModel by viewModels<StreamViewModel>()
    val subtitleViewModel by viewModels<SubtitleViewModel>()
    val playerScreen = PlayerScreen(this)

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's fragment factory, which is what lets the viewModels
     * delegates above build ViewModels whose constructors take repositories and use cases.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.stream_title).text = viewModel.displayTitle
        val status = view.findViewById<TextView>(R.id.stream_status)
        // Two-line rows: the first line joins the resolver's name and StreamViewModel.quality, so
        // an address containing 1080p gives "name · 1080p"; the second line is the resolved
        // address.
        val adapter = object : ArrayAdapter<StreamEntity>(view.context, android.R.layout.simple_list_item_2, android.R.id.text1) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                super.getView(position, convertView, parent).apply {
                    // The item exists because position always comes from this adapter's own range.
                    val stream = getItem(position)!!
                    findViewById<TextView>(android.R.id.text1).text =
                        "${stream.resolverName} · ${StreamViewModel.quality(stream)}"
                    findViewById<TextView>(android.R.id.text2).text = stream.resolvedUrl
                }
        }
        view.findViewById<ListView>(R.id.stream_list).apply {
            this.adapter = adapter
            // The stream is read from the adapter at tap time, so it is the item of the list
            // currently shown.
            setOnItemClickListener { _, _, position, _ -> choosePlayer(adapter.getItem(position)!!) }
        }
        // Each emission is the whole list so far, so the adapter is emptied and refilled rather
        // than added to.
        viewModel.streams.observe(viewLifecycleOwner) {
            adapter.clear()
            adapter.addAll(it)
        }
        // The text changes only when searching changes. The ViewModel clears the flag after the
        // last stream, so the count read here is the final one; 0 streams gives the none message.
        viewModel.searching.observe(viewLifecycleOwner) { searching ->
            val count = viewModel.streams.value.orEmpty().size
            status.text = when {
                searching -> getString(R.string.stream_searching)
                count == 0 -> getString(R.string.stream_none)
                else -> getString(R.string.stream_found, count)
            }
        }
        val subtitlesButton = view.findViewById<Button>(R.id.stream_subtitles)
        subtitlesButton.setOnClickListener { chooseSubtitles() }
        // The label shows the plain title when nothing is chosen, else the number of chosen
        // subtitles.
        subtitleViewModel.chosen.observe(viewLifecycleOwner) {
            subtitlesButton.text = if (it.isEmpty()) getString(R.string.stream_subtitles)
            else getString(R.string.stream_subtitles_chosen, it.size)
        }
    }

    /** Offers the title's subtitles, those chosen before checked. */
    private fun chooseSubtitles() = viewLifecycleOwner.lifecycleScope.launch {
        // Fetched anew on every press; when the service fails this is empty and the dialog opens
        // with no items.
        val subtitles = subtitleViewModel.subtitles()
        // Earlier choices are matched by language alone, so after one English release was chosen
        // every English release is pre-checked.
        val chosen = subtitleViewModel.chosen.value.orEmpty().map { it.language }
        val checked = BooleanArray(subtitles.size) { subtitles[it].attributes.language in chosen }
        AlertDialog.Builder(requireContext()).setTitle(R.string.stream_subtitles)
            .setMultiChoiceItems(
                subtitles.map { "${it.attributes.language} · ${it.attributes.release}" }.toTypedArray(), checked
            ) { _, which, isChecked -> checked[which] = isChecked }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch { subtitleViewModel.choose(subtitles.filterIndexed { i, _ -> checked[i] }) }
            }
            .show()
    }

    /** Offers the installed players; the one chosen plays stream. */
    private fun choosePlayer(stream: StreamEntity) {
        // The dialog lists players in the order PlayerManager gives them, and which indexes that
        // same list.
        val players = viewModel.playerManager.players()
        AlertDialog.Builder(requireContext()).setTitle(R.string.stream_play_with)
            .setItems(players.map { it.getButtonDescription() }.toTypedArray()) { _, which ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // Runs in the view's lifecycle scope because playItem suspends on a library
                    // read before the player starts; the launch is cancelled if the view is
                    // destroyed first.
                    playerScreen.launch(players[which], viewModel.playItem(stream, subtitleViewModel.chosen.value.orEmpty()))
                }
            }
            .show()
    }
}
