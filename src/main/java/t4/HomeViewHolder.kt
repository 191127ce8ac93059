/*
 * Base holder for the home panels; each subclass fills its own views from a HomeItem in bind.
 */
package t4

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.domain.usecases.HomeItem

/**
 * A holder of one home panel.
 */
abstract class HomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: HomeItem)
}
