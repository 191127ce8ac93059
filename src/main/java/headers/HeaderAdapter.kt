/*
 * Shows a single header row whose texts live in title and subtitle. show replaces both and rebinds
 * position 0. Each bind writes the texts, then starts an async palette generation from the header
 * art colour and hands the result to DispatchListener with the header kind.
 */
package headers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.DispatchListener
import cloud.talrolor.sstream.R
import com.google.android.material.textview.MaterialTextView
import lists.placeholderPalette

/**
 * One header row above a list: a title and a subtitle, coloured after the palette of its
 * placeholder art.
 */
class HeaderAdapter : RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {
    var title: CharSequence = ""
    var subtitle: CharSequence = ""

    fun show(title: CharSequence, subtitle: CharSequence) {
        this.title = title
        this.subtitle = subtitle
        // There is always exactly one item, so position 0 is the header.
        notifyItemChanged(0)
    }

    /**
     * Fixed at one row, even while title and subtitle are still empty.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        HeaderViewHolder(Binding(LayoutInflater.from(parent.context).inflate(R.layout.view_header, parent, false)))

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.binding.title.text = title
        holder.binding.subtitle.text = subtitle
        // Runs on every bind, so each show call colours the row again.
        placeholderPalette(holder.itemView.context, R.color.header_art).generate(DispatchListener(holder, HEADER_PALETTE))
    }

    class Binding(val container: View) {
        val title: MaterialTextView = container.findViewById(R.id.title)
        val subtitle: MaterialTextView = container.findViewById(R.id.subtitle)
    }

    class HeaderViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.container)

    companion object {
        /** DispatchListener's palette kind of a header (any but the poster's 1 and the search item's 2). */
        const val HEADER_PALETTE = 3
    }
}
