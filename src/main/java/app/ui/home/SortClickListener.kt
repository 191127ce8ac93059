package app.ui.home

import android.view.View

/**
 * Passes the clicked row's bound position, together with the SortData it reads from that position,
 * to the adapter's onItemClick.
 */
class SortClickListener(
    private val adapter: SortAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val item = adapter.dataList[position]
        adapter.onItemClick(item, position)
    }
}
