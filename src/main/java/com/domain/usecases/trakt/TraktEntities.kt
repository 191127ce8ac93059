/*
 * Maps Trakt models onto library entities and wraps Retrofit calls, for the chart sources that
 * load their pages through TraktUseCase.store.
 */
package com.domain.usecases.trakt

import com.domain.network.api.trakt.services.model.TraktIds
import com.domain.network.api.trakt.services.model.TraktMovie
import com.domain.network.api.trakt.services.model.TraktShow
import com.domain.persistence.entities.MovieEntity
import com.domain.persistence.entities.ShowEntity
import com.domain.persistence.entities.embeded.GeneralInfo
import com.domain.persistence.entities.embeded.Ids
import retrofit2.Call

/** Trakt's charts are asked for in pages of this size. */
const val TRAKT_PAGE_SIZE = 20

/**
 * Passed by position in the order tmdb, imdb, trakt, tvdb, so Ids must take its ids in that same
 * order.
 */
fun TraktIds.toIds() = Ids(tmdb, imdb, trakt, tvdb)

/**
 * A catalogue movie from Trakt: its title and ids, no user state, so an upsert keeps the stored
 * one.
 */
fun MovieEntity.Companion.fromTraktMovie(movie: TraktMovie) = MovieEntity(
    0, movie.ids.toIds(), GeneralInfo(movie.title, null, null, 0, null, null, null, null, null, null, null), null, null
)

/**
 * Works like fromTraktMovie: row id 0, which store reads as not yet stored, plus the title and
 * ids, with every other field left empty.
 */
fun ShowEntity.Companion.fromTraktShow(show: TraktShow) = ShowEntity(
    0, show.ids.toIds(), GeneralInfo(show.title, null, null, 0, null, null, null, null, null, null, null), null, null,
    null, null, null, null, null, null, null, null, false, null
)

/**
 * Runs the call: the items of its answer, none when it failed.
 */
fun <T> Call<out List<T>>.items(): List<T> = execute().body().orEmpty()
