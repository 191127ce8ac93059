/*
 * Fills a RecyclerView with one row per installed player contract, reading the list once when the
 * view is created. The adapter keeps that list, so players installed or removed later only show
 * once the view is created again.
 */
package com.dorroro.player.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.sstream.R
import com.dorroro.player.PlayerContract
import com.dorroro.player.ui.viewmodel.PlayerMenuViewModel

/**
 * The player list of the settings: the players that can be used, one player_item row each with
 * the player's icon, name and description.
 */
class PlayerListFragment : Fragment(R.layout.fragment_player_list) {
    /**
     * The activity's default factory builds the view model, which is scoped to this fragment.
     */
    private val viewModel: PlayerMenuViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewModel.players() builds a new PlayerManager on each call, so the install check runs
        // again for each view.
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = Adapter(viewModel.players())
    }

    private class Adapter(val players: List<PlayerContract>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = players.size

        /**
         * Rows keep no view fields; each bind looks up its views in itemView by id.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.player_item, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val player = players[position]
            holder.itemView.findViewById<ImageView>(R.id.icon).setImageResource(player.getButtonIcon())
            holder.itemView.findViewById<TextView>(R.id.name).text = player.getPlayerName()
            holder.itemView.findViewById<TextView>(R.id.description).text = player.getButtonDescription()
        }
    }
}
