package lists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.sstream.R
import mylist.MyListItem
import n6.SearchItemBinding

/**
 * The rows of search results, on search_item.
 */
class SearchAdapter : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {
    val items = ArrayList<MyListItem>()

    fun submit(list: List<MyListItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.search_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.label.text = items[position].general?.title
    }

    class ViewHolder(val binding: SearchItemBinding) : RecyclerView.ViewHolder(binding.root)
}
