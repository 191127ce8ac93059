/*
 * Sets the panel's title and formats counts 0, 1 and 2 into one stats string; a counts list with
 * fewer than three entries throws on indexing.
 */
package q6

import cloud.talrolor.sstream.R
import com.domain.usecases.HomeItem
import n6.StatsViewPanelBinding
import t4.HomeViewHolder

/**
 * The library's counts of watched movies, shows and episodes.
 */
class StatsViewHolder(val binding: StatsViewPanelBinding) : HomeViewHolder(binding.root) {
    override fun bind(item: HomeItem) {
        binding.headerTitle.setText(R.string.stats_title)
        binding.statsText.text = itemView.context.getString(R.string.stats_text, item.counts[0], item.counts[1], item.counts[2])
    }
}
