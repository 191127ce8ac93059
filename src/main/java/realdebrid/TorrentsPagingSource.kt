package realdebrid

import android.content.Context
import app.network.BellebexApi

/**
 * The account's torrents on Real-Debrid, page by page.
 */
class TorrentsPagingSource(val api: BellebexApi, val context: Context)
