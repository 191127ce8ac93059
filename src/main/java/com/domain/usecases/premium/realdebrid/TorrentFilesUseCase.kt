package com.domain.usecases.premium.realdebrid

import app.network.BellebexApi

/**
 * The files of one of the account's torrents on Real-Debrid.
 */
class TorrentFilesUseCase(val api: BellebexApi)
