/*
 * Binds each provider to an ext_item data-binding row and forwards clicks to the callback given at
 * construction. Assigning providers replaces the whole list and redraws every row, without
 * diffing.
 */
package com.dorroro.extension

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.ProviderEntity
import k6.ExtItemBinding

/**
 * The extensions as ext_item rows; a click on a row reports its provider.
 */
class ExtensionAdapter(val onItemClick: (ProviderEntity) -> Unit) :
    RecyclerView.Adapter<ExtensionAdapter.ExtensionViewHolder>() {
    var providers: List<ProviderEntity> = emptyList()
        set(value) {
            field = value
            // A full refresh: every visible row is rebound, and RecyclerView runs no item change
            // animations.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtensionViewHolder =
        ExtensionViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.ext_item, parent, false)
        )

    override fun getItemCount(): Int = providers.size

    override fun onBindViewHolder(holder: ExtensionViewHolder, position: Int) {
        val item = providers[position]
        holder.binding.providerInfo = item
        // Applies the binding immediately rather than at the next frame, so a recycled row does
        // not briefly show its previous provider.
        holder.binding.executePendingBindings()
        // The listener captures item, not position, so a click reports the provider that was bound
        // when the row was bound.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    class ExtensionViewHolder(val binding: ExtItemBinding) : RecyclerView.ViewHolder(binding.root)
}
