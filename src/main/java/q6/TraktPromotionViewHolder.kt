/*
 * Binding only sets the promotion title and reads nothing from the HomeItem, so every bind shows
 * the same panel.
 */
package q6

import cloud.talrolor.sstream.R
import com.domain.usecases.HomeItem
import n6.TraktPromotionPanelBinding
import t4.HomeViewHolder

/**
 * Asks the signed-out user to sign in to Trakt; a tap opens the accounts.
 */
class TraktPromotionViewHolder(val binding: TraktPromotionPanelBinding) : HomeViewHolder(binding.root) {
    override fun bind(item: HomeItem) {
        binding.headerTitle.setText(R.string.trakt_promotion_title)
    }
}
