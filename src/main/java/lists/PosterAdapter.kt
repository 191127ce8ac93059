/*
 * Holds a mixed list of library items and action items and picks a layout for each. The layout id
 * doubles as the view type, so onCreateViewHolder inflates exactly that layout into a
 * PosterItemBinding. Binding sets the label. Library items also start a palette generation from
 * their placeholder poster colour and get a click that navigates by TMDB id. Action rows pass the
 * item and its current adapter position to onAction.
 */
package lists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.DispatchListener
import cloud.talrolor.sstream.R
import com.domain.persistence.entities.EpisodeEntity
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.ShowEntity
import mylist.MyListItem
import n6.PosterItemBinding
import x4.ActionItem

/**
 * Poster rows of movies, shows and episodes, and an action row at the end of a home panel. A
 * movie or show opens its detail screen by its TMDB id; an action row goes to onAction.
 */
class PosterAdapter(private val onAction: (ActionItem, Int) -> Unit = { _, _ -> }) :
    RecyclerView.Adapter<PosterAdapter.ViewHolder>() {

    /** MyListItems, and ActionItems. */
    val items = ArrayList<Any>()

    fun submit(list: List<Any>) {
        items.clear()
        items.addAll(list)
        // Full refresh: every row is rebound.
        notifyDataSetChanged()
    }

    fun append(list: List<Any>) {
        val start = items.size
        items.addAll(list)
        // Only the new tail is announced; e.g. 20 items followed by 5 more notifies positions 20
        // to 24.
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemCount(): Int = items.size

    // Anything that is not a movie, show or episode, including an ActionItem, gets the view-more
    // layout.
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is MovieEntity -> R.layout.movie_item
        is ShowEntity -> R.layout.show_item
        is EpisodeEntity -> R.layout.episode_item
        else -> R.layout.view_more_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ActionItem -> {
                holder.binding.label.text = item.title
                // The position is read at click time, so it reflects any moves since the row was
                // bound.
                holder.itemView.setOnClickListener { onAction(item, holder.bindingAdapterPosition) }
            }
            is MyListItem -> {
                holder.binding.label.text = item.general?.title
                // The label takes the colours of the poster.
                placeholderPalette(holder.itemView.context, posterArt(item)).generate(DispatchListener(holder, POSTER_PALETTE))
                // Set on every bind, which replaces the listener left over from the item this
                // holder showed before.
                holder.itemView.setOnClickListener { view ->
                    val destination = when (item) {
                        is MovieEntity -> R.id.movieDetailFragment
                        is ShowEntity -> R.id.showDetailFragment
                        else -> return@setOnClickListener
                    }
                    // Episodes, and items without a TMDB id, return early, so their click does
                    // nothing; otherwise the id is passed as a Long under TMDB_ID.
                    val tmdbId = item.ids?.tmdbid ?: return@setOnClickListener
                    Navigation.findNavController(view).navigate(destination, Bundle().apply { putLong(TMDB_ID, tmdbId.toLong()) })
                }
            }
        }
    }

    class ViewHolder(val binding: PosterItemBinding) : RecyclerView.ViewHolder(binding.root)

    // posterArt must match the colours the item layouts draw; episodes and any other item fall
    // back to the episode colour.
    companion object {
        /** The argument of the movie and show detail screens. */
        const val TMDB_ID = "tmdb_id"

        /** DispatchListener's palette kind of a poster. */
        const val POSTER_PALETTE = 1

        /** The colour of an item's placeholder poster, as its layout draws it. */
        fun posterArt(item: MyListItem) = when (item) {
            is MovieEntity -> R.color.poster_movie
            is ShowEntity -> R.color.poster_show
            else -> R.color.poster_episode
        }
    }
}
