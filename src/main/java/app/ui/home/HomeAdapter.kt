/*
 * Shows the home screen as a list of HomeItem panels. The ordinal of each item's type picks which
 * panel layout and holder gets created. Binding hands the item to the holder, sends clicks on the
 * whole panel and on its header title to Listener.onItemClick, and then reports the bind through
 * onItemBound. Items are diffed by id alone.
 */
package app.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.domain.usecases.HomeItem
import com.dorroro.ads.R
import com.google.android.material.textview.MaterialTextView
import q6.MoviesViewHolder
import q6.ProfileViewHolder
import q6.StatsViewHolder
import q6.TraktPromotionViewHolder
import t4.HomeViewHolder
import x4.ActionItem

class HomeAdapter(
    private val listener: Listener
) :
        ListAdapter<HomeItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The adapter calls back through this interface. onActionClick is only passed on to
     * MoviesViewHolder through its constructor.
     */
    interface Listener {
        fun onItemClick(item: HomeItem)
        fun onItemBound(item: HomeItem)
        fun onActionClick(item: ActionItem, position: Int)
    }

    companion object {
        /**
         * Both checks compare only id. A new item with the same id but different content therefore
         * counts as unchanged after submitList, and its panel is not rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomeItem>() {
            override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // View types depend on the declaration order of the type enum, so reordering its constants
        // changes which holder onCreateViewHolder builds.
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast throws ClassCastException for any holder that does not implement
        // HomeViewHolder.
        with(holder as HomeViewHolder) {
            bind(item)

            itemView.setOnClickListener {
                listener.onItemClick(item)
            }

            // Every panel layout needs a header_title view. Without one, this lookup yields null
            // and the setOnClickListener call fails.
            itemView.findViewById<MaterialTextView>(R.id.header_title)
                .setOnClickListener {
                    listener.onItemClick(item)
                }
        }
        // This runs after the click listeners are set, and it runs again on every rebind of the
        // same item.
        listener.onItemBound(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the ordinal of the item's type
        val holder = if (viewType == 0) {
            MoviesViewHolder(
                parent.context,
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    cloud.talrolor.sstream.R.layout.movies_view_panel,
                    parent,
                    false
                ),
                listener
            )
        } else if (viewType == 1) {
            StatsViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    cloud.talrolor.sstream.R.layout.stats_view_panel,
                    parent,
                    false
                )
            )
        } else if (viewType == 3) {
            TraktPromotionViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    cloud.talrolor.sstream.R.layout.trakt_promotion_panel,
                    parent,
                    false
                )
            )
        } else {
            ProfileViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    cloud.talrolor.sstream.R.layout.profile_view_panel,
                    parent,
                    false
                )
            )
        }

        // Panels are forced to the RecyclerView's width, so a parent 1080 px wide makes each panel
        // 1080 px wide. Assigning the params back makes the view apply the change.
        holder.itemView.layoutParams = holder.itemView.layoutParams.also { it.width = parent.width }

        return holder
    }
}
