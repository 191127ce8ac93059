/*
 * Shows one home category as a titled horizontal row fed by a PosterAdapter, whose clicks go to
 * the listener's onActionClick. The layout manager and adapter are set once at construction; each
 * bind only replaces the title and the submitted list.
 */
package q6

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.home.HomeAdapter
import cloud.talrolor.sstream.R
import com.domain.usecases.HomeItem
import lists.PosterAdapter
import n6.MoviesViewPanelBinding
import t4.HomeViewHolder
import x4.ActionItem

/**
 * A category's panel: its title and a row of its first page, ended by a "More" action that the
 * listener runs.
 */
class MoviesViewHolder(
    context: Context,
    val binding: MoviesViewPanelBinding,
    listener: HomeAdapter.Listener
) : HomeViewHolder(binding.root) {
    private val adapter = PosterAdapter(listener::onActionClick)

    init {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun bind(item: HomeItem) {
        binding.headerTitle.text = item.title
        val page = item.items.orEmpty()
        // A null or empty page gets no trailing ActionItem, so no lone action row appears.
        // Otherwise item.category must be non-null, or !! throws.
        adapter.submit(if (page.isEmpty()) page else page + ActionItem(itemView.context.getString(R.string.view_more), item.category!!))
    }
}
