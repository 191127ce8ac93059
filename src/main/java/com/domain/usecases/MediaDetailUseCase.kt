/*
 * Passes each detail request straight to MediaDetailRepository and adds nothing of its own: movie
 * and show by id, season by show id and number, episode by all three.
 */
package com.domain.usecases

import details.MediaDetailRepository

/**
 * A movie's or show's details for its detail screen, and a show's seasons and episodes, from
 * TMDB; each call blocks.
 */
class MediaDetailUseCase(val repository: MediaDetailRepository) {
    fun movie(id: Int) = repository.movie(id)

    fun show(id: Int) = repository.show(id)

    fun season(showId: Int, season: Int) = repository.season(showId, season)

    fun episode(showId: Int, season: Int, number: Int) = repository.episode(showId, season, number)
}
