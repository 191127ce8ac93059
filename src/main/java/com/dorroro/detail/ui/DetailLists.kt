/*
 * Helpers the detail screens share to set up their RecyclerViews and the cast row. Each
 * castAdapter call makes its own adapter keyed by credit id, so the movie and show screens never
 * share one.
 */
package com.dorroro.detail.ui

import adapters.DetailListAdapter
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cloud.talrolor.sstream.R
import com.dorroro.detail.BR
import com.uwetrottmann.tmdb2.entities.CastMember

/** Shows adapter in this list, in a row when horizontal, else in a column. */
fun RecyclerView.show(adapter: RecyclerView.Adapter<*>, horizontal: Boolean) {
    // Each call makes a new layout manager that replaces any earlier one, so a list can be shown
    // again in the other orientation.
    layoutManager = LinearLayoutManager(context, if (horizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
    this.adapter = adapter
}

/** A title's cast (cast_item); a tap opens the person's credit screen. */
fun castAdapter() = DetailListAdapter<CastMember>(R.layout.cast_item, BR.personData, { it.credit_id }) { view, person ->
    Navigation.findNavController(view).navigate(R.id.creditDetailFragment, bundleOf("credit_id" to person.id.toString()))
}
