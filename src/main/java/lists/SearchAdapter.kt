/*
 * Shows search results, all on one layout. submit replaces the whole list and rebinds every row.
 * Each bind sets the title label, which shows empty when there is no general info. It also starts
 * an async palette generation from the movie poster colour, reported to DispatchListener as the
 * search kind.
 */
package lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.DispatchListener
import cloud.talrolor.sstream.R
import mylist.MyListItem
import n6.SearchItemBinding

/**
 * The rows of search results, on search_item.
 */
class SearchAdapter : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {
    val items = ArrayList<MyListItem>()

    fun submit(list: List<MyListItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.search_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Uses the general info's title; a null general leaves the label empty.
        holder.binding.label.text = items[position].general?.title
        // The label takes the colours of the poster (search_item draws every poster alike).
        placeholderPalette(holder.itemView.context, R.color.poster_movie).generate(DispatchListener(holder, SEARCH_PALETTE))
    }

    class ViewHolder(val binding: SearchItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /** DispatchListener's palette kind of a search result. */
        const val SEARCH_PALETTE = 2
    }
}
