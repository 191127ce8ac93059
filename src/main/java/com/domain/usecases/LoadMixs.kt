package com.domain.usecases

import androidx.paging.a_2
import app.catalog.UserProfile
import com.domain.usecases.local.LoadMyList
import com.domain.usecases.trakt.TraktListRepository
import com.domain.usecases.trakt.TraktWatchlist
import mylist.TmdbListSource

/**
 * Loads the MIX categories the movie and show loaders leave to it: the Trakt watchlist, TMDB
 * lists, Trakt lists and the library's lists.
 */
class LoadMixs(
    val watchlist: TraktWatchlist,
    val tmdbLists: TmdbListSource,
    val traktLists: TraktListRepository,
    val library: a_2,
    val myList: LoadMyList,
    val profile: UserProfile
)
