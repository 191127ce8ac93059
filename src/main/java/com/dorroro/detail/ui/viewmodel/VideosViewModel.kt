/*
 * Keeps a title's video list across configuration changes and fetches it at most once per
 * ViewModel. A failed fetch becomes an empty list instead of an error.
 */
package com.dorroro.detail.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.domain.usecases.StreamCacheUseCase
import com.uwetrottmann.tmdb2.entities.Videos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The videos screen's state: the videos of the title VideosFragment loads, none when they cannot
 * be loaded.
 */
class VideosViewModel(val streamCacheUseCase: StreamCacheUseCase) : ViewModel() {
    val videos = MutableLiveData<List<Videos.Video>>()

    /** Loads the videos of a movie, or of a show when show is true, once. */
    fun load(tmdbId: Int, show: Boolean) {
        // Any loaded value stops later calls from fetching again, even an empty list from a
        // failure and even a call with a different tmdbId or show flag.
        if (videos.value != null) return
        viewModelScope.launch {
            videos.value = withContext(Dispatchers.IO) { runCatching { streamCacheUseCase.videos(tmdbId, show) }.getOrDefault(emptyList()) }
        }
    }
}
