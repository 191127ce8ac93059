package com.domain.usecases

import details.MediaDetailRepository

/**
 * A movie's or show's details for its detail screen.
 */
class MediaDetailUseCase(val repository: MediaDetailRepository)
