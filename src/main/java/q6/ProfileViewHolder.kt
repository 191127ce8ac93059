/*
 * Fills the profile card from a HomeItem. The item's id picks the Trakt or local wording and
 * colour, and counts at indexes 3 and 4 supply the watchlist and collection sizes. The card's
 * colours come from a placeholder palette whose result is delivered through a CallbackAdapter
 * holding this holder and PROFILE_PALETTE.
 */
package q6

import app.player.CallbackAdapter
import cloud.talrolor.sstream.R
import com.domain.usecases.HomeItem
import com.dorroro.home.ui.home.viewmodel.HomeViewModel
import lists.placeholderPalette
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
        // Any id other than PROFILE_TRAKT, not just a local one, takes the local strings and
        // colour.
        val trakt = item.id == HomeViewModel.PROFILE_TRAKT
        binding.titleView.setText(if (trakt) R.string.profile_trakt else R.string.profile_local)
        // counts must hold at least five entries, or indexing throws.
        binding.subtitleView.text = context.getString(R.string.profile_watchlist, item.counts[3])
        binding.captionView.text = context.getString(R.string.profile_collection, item.counts[4])
        // The card takes the colours of the profile's art.
        placeholderPalette(context, if (trakt) R.color.profile_trakt else R.color.profile_local)
            .generate(CallbackAdapter(this, PROFILE_PALETTE))
    }

    companion object {
        /** CallbackAdapter's kind of the profile card's palette (its palette callback reads no kind). */
        const val PROFILE_PALETTE = 2
    }
}
