/*
 * Observers that copy each new value of the credit screen's streams into one view of
 * CreditDetailFragment, or into its recommendAdapter for the shelf. Each holds the fragment it
 * writes to and keeps no state of its own, so the latest value always replaces what was shown.
 */
package com.dorroro.detail.ui

import android.view.View
import androidx.lifecycle.Observer
import com.uwetrottmann.tmdb2.entities.BasePersonCredit

/** Shows the person's photo when they have one (a placeholder: no images are loaded). */
class CreditImagesBinder(val fragment: CreditDetailFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        fragment.binding.image.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}

class CreditTitleBinder(val fragment: CreditDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.binding.title.text = value
    }
}

/** Fills the horizontal row with the person's credits. */
class CreditShelfBinder(val fragment: CreditDetailFragment) : Observer<List<BasePersonCredit>> {
    override fun onChanged(value: List<BasePersonCredit>) {
        fragment.recommendAdapter.submitList(value)
    }
}

/**
 * An empty string, which CastDetailViewModel posts when there is neither a birthday nor a
 * birthplace, leaves the line blank but visible.
 */
class CreditInfoBinder(val fragment: CreditDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.binding.info.text = value
    }
}

class CreditDetailsBinder(val fragment: CreditDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.binding.details.text = value
    }
}
