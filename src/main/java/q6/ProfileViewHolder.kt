package q6

import cloud.talrolor.sstream.R
import com.domain.usecases.HomeItem
import com.dorroro.home.ui.home.viewmodel.HomeViewModel
import n6.ProfileViewPanelBinding
import profile.ProfileAdapter

/**
 * The user's card: signed in to Trakt or a local library, with the sizes of the watchlist and
 * the collection.
 */
class ProfileViewHolder(binding: ProfileViewPanelBinding) : ProfileAdapter.ViewHolder(binding) {
    override fun bind(item: HomeItem) {
        val context = itemView.context
        binding.headerTitle.setText(R.string.profile_title)
        binding.titleView.setText(if (item.id == HomeViewModel.PROFILE_TRAKT) R.string.profile_trakt else R.string.profile_local)
        binding.subtitleView.text = context.getString(R.string.profile_watchlist, item.counts[3])
        binding.captionView.text = context.getString(R.string.profile_collection, item.counts[4])
    }
}
