package com.domain.usecases.premium.realdebrid

import app.network.BellebexApi

/**
 * Acts on one of the account's torrents on Real-Debrid.
 */
class TorrentActionsUseCase(val api: BellebexApi)
