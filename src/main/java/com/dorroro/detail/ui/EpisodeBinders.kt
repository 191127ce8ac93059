/*
 * Observers, plus one function object, that write the episode screen's values into
 * EpisodeDetailFragment's views. All but the date binder hold their fragment; the date binder is a
 * single shared object, so it can serve any fragment it is handed. The genre binder leaves the
 * work to EpisodeDetailFragment.bindGenres and passes the label and list views along.
 */
package com.dorroro.detail.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

/** Shows the episode's still when it has one (a placeholder: no images are loaded). */
class EpisodeImagesBinder(val fragment: EpisodeDetailFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        fragment.binding.image.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }
}

/**
 * Shows the show's status, which the view model posts as empty text when TMDB has none.
 */
class EpisodeStatusBinder(val fragment: EpisodeDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.binding.status.text = value
    }
}

/** The episode's title, also in the action bar, which EpisodeDetailFragment clears when it goes. */
class EpisodeTitleBinder(val fragment: EpisodeDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // The cast needs an attached fragment whose activity is an AppCompatActivity; a missing
        // action bar is skipped.
        fragment.binding.title.text = value
        (fragment.activity as AppCompatActivity).supportActionBar?.title = value
    }
}

/** Holds no fragment: O0 hands it the fragment with each date. */
object EpisodeDateBinder : (EpisodeDetailFragment, String) -> Unit {
    override fun invoke(fragment: EpisodeDetailFragment, value: String) {
        fragment.binding.date.text = value
    }
}

class EpisodeDescriptionBinder(val fragment: EpisodeDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.binding.description.text = value
    }
}

class EpisodeGenresBinder(val fragment: EpisodeDetailFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        EpisodeDetailFragment.bindGenres(fragment, fragment.binding.genreLabel, fragment.binding.genres, value)
    }
}

class EpisodeAgeBinder(val fragment: EpisodeDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.binding.age.text = value
    }
}
