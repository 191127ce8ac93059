package profile

import n6.ProfileViewPanelBinding
import t4.HomeViewHolder

/**
 * The profile cards; the home screen's profile panel shows the one card, through
 * q6.ProfileViewHolder.
 */
class ProfileAdapter {
    /** A profile card: its colours follow the palette of its image. */
    abstract class ViewHolder(val binding: ProfileViewPanelBinding) : HomeViewHolder(binding.root)
}
