/*
 * Shows a person's credits as cards, and a factory wraps a movie or show into the same credit type
 * so recommendations reuse the card. Binding sets creditData and makes a tap navigate to the movie
 * or show detail destination, with the title's id under tmdb_id. Items are diffed by credit_id
 * alone.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.sstream.R
import com.uwetrottmann.tmdb2.entities.BaseMovie
import com.uwetrottmann.tmdb2.entities.BasePersonCredit
import com.uwetrottmann.tmdb2.entities.BaseTvShow
import com.uwetrottmann.tmdb2.entities.Media
import com.uwetrottmann.tmdb2.entities.PersonCastCredit
import databinding.RecommendItemBinding

/**
 * Cards of a person's credits (recommend_item): the title and the part they had in it; a tap
 * opens the title's detail screen.
 */
class RecommendationAdapter : ListAdapter<BasePersonCredit, RecommendationAdapter.ViewHolder>(DIFF_CALLBACK) {
    class ViewHolder(val binding: RecommendItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recommend_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.creditData = getItem(position)
        holder.binding.executePendingBindings()
        val media = getItem(position).media
        holder.itemView.setOnClickListener {
            // A card with a movie goes to the movie destination; any other card goes to the show
            // destination.
            Navigation.findNavController(it).navigate(
                if (media.movie != null) R.id.movieDetailFragment else R.id.showDetailFragment,
                bundleOf("tmdb_id" to (media.movie?.id ?: media.tvShow?.id)?.toLong()),
            )
        }
    }

    companion object {
        /** A movie or show recommended for a title, as a card. */
        fun card(movie: BaseMovie? = null, show: BaseTvShow? = null): BasePersonCredit = PersonCastCredit().apply {
            media = Media().also { it.movie = movie; it.tvShow = show }
            // credit_id is the movie's id, else the show's, as text, so DIFF_CALLBACK tells cards
            // apart by title id.
            credit_id = "${movie?.id ?: show?.id}"
        }

        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BasePersonCredit>() {
            // Identity and content both compare credit_id, so an updated credit with the same id
            // is not rebound.
            override fun areItemsTheSame(oldItem: BasePersonCredit, newItem: BasePersonCredit) = oldItem.credit_id == newItem.credit_id

            override fun areContentsTheSame(oldItem: BasePersonCredit, newItem: BasePersonCredit) = oldItem.credit_id == newItem.credit_id
        }
    }
}
