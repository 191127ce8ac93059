/*
 * Gives each account-list screen one RecyclerView of single-line text rows fed by a
 * PagedListViewModel. The whole item list is observed and redrawn on each change, and the scroll
 * listener asks for the next page at the bottom. Errors from any LiveData passed to showErrors
 * appear in the status text. Subclasses choose the view model, each row's text and the click
 * action.
 */
package com.dorroro.premiumservices.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.sstream.R
import com.dorroro.premiumservices.ui.viewmodels.PagedListViewModel

/**
 * A screen of one of the account's lists: its rows page by page, the next page loaded when the
 * list is scrolled to its end; what failed is shown above the list.
 */
abstract class RDListFragment<T> : Fragment(R.layout.fragment_rd_list) {
    abstract val paging: PagedListViewModel<T>

    abstract fun text(item: T): String

    open fun onClick(item: T) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = Adapter()
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom, and also when the rows do not
                // fill the list, so every scroll there asks again; loadNext ignores the call while
                // a page is loading or after the last page.
                if (!recyclerView.canScrollVertically(1)) paging.loadNext()
            }
        })
        paging.items.observe(viewLifecycleOwner) { adapter.items = it; adapter.notifyDataSetChanged() }
        showErrors(paging.error)
        // Loads the first page only for an empty list, so a view created again over a kept view
        // model does not add a page.
        if (paging.items.value.isNullOrEmpty()) paging.loadNext()
    }

    protected fun showErrors(errors: androidx.lifecycle.LiveData<Throwable>) =
        errors.observe(viewLifecycleOwner) { requireView().findViewById<TextView>(R.id.status).text = it.message }

    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items = emptyList<T>()

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = text(item)
            holder.itemView.setOnClickListener { onClick(item) }
        }
    }
}
