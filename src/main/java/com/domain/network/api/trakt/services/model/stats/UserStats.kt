package com.domain.network.api.trakt.services.model.stats

/**
 * A Trakt user's statistics; the app reads none of its fields.
 */
class UserStats
