package com.domain.network.api.trakt.services.model

/**
 * An upcoming show with the number of lists holding it.
 */
class AnticipatedShow(val list_count: Int, val show: TraktShow)
