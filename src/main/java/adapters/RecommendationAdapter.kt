package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.sstream.R
import com.uwetrottmann.tmdb2.entities.BasePersonCredit
import databinding.RecommendItemBinding

/**
 * Cards of a person's credits (recommend_item): the title and the part they had in it.
 */
class RecommendationAdapter : ListAdapter<BasePersonCredit, RecommendationAdapter.ViewHolder>(DIFF_CALLBACK) {
    class ViewHolder(val binding: RecommendItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.recommend_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.creditData = getItem(position)
        holder.binding.executePendingBindings()
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BasePersonCredit>() {
            override fun areItemsTheSame(oldItem: BasePersonCredit, newItem: BasePersonCredit) = oldItem.credit_id == newItem.credit_id

            override fun areContentsTheSame(oldItem: BasePersonCredit, newItem: BasePersonCredit) = oldItem.credit_id == newItem.credit_id
        }
    }
}
