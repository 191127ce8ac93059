/*
 * Lists sort options from dataList. Each option's selected flag controls its indicator and the
 * row's activated state. Row clicks go through SortClickListener to onItemClick together with the
 * bound position. The adapter only reads the flags, so the caller updates selected and rebinds.
 */
package app.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.sstream.R
import n6.SortItemBinding

class SortAdapter(
    val dataList: ArrayList<SortData>,
    val onItemClick: (SortData, Int) -> Unit
) :
    RecyclerView.Adapter<SortAdapter.SortViewHolder>() {

    /**
     * indexOfFirst returns -1 when no option is selected, so no row is activated.
     */
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val binding = DataBindingUtil.inflate<SortItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.view_sort_item,
            parent,
            false
        )

        return SortViewHolder(binding)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val item = dataList[position]
        with(holder) {
            with(binding) {
                sortData = item
                // The indicator follows item.selected, and so does the activated state through
                // selectedPosition, the selected row's position.
                selectedIndicator.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            }
            // This is recomputed on every bind by scanning the whole list. If two options are
            // selected, both show the indicator but only the first is activated.
            selectedPosition = dataList.indexOfFirst { it.selected }
            itemView.isActivated = selectedPosition == position
            // The position is fixed at bind time, so rows must be rebound after dataList changes.
            itemView.setOnClickListener(SortClickListener(this@SortAdapter, position))
        }
    }

    class SortViewHolder(val binding: SortItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
