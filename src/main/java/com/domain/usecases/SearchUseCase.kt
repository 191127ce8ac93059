package com.domain.usecases

/**
 * The search screen's search.
 */
class SearchUseCase
