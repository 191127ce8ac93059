/*
 * Generic adapter for data-bound rows: each row inflates layoutId, receives its item through
 * variableId, and optionally reports taps. Diffing uses only the key function, both for identity
 * and for content.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the detail screens' lists (cast, seasons, episodes, videos): each item is set as the
 * layout's variable, items with the same key are the same, and a tap hands the item to onClick.
 */
class DetailListAdapter<T : Any>(
    private val layoutId: Int,
    private val variableId: Int,
    key: (T) -> Any?,
    private val onClick: ((View, T) -> Unit)? = null,
) : ListAdapter<T, DetailListAdapter.ViewHolder>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)

    /**
     * Content also compares keys only, so a new item with the same key counts as unchanged and its
     * row is not rebound by diffing.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)
}) {
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * executePendingBindings applies the variable at once rather than on the next frame, so a
         * recycled row never shows the previous item.
         */
        holder.binding.setVariable(variableId, item)
        holder.binding.executePendingBindings()
        /**
         * Set on every bind so the click gets the item now in this row; with no onClick, no
         * listener is set.
         */
        onClick?.let { click -> holder.itemView.setOnClickListener { click(it, item) } }
    }
}
