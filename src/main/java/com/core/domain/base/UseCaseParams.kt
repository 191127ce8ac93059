package com.core.domain.base

/**
 * Marker of the argument a use case runs with.
 */
interface UseCaseParams
