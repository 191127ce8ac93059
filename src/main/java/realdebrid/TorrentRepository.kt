package realdebrid

import app.network.BellebexApi

/**
 * The account's torrents on Real-Debrid.
 */
class TorrentRepository(val api: BellebexApi)
