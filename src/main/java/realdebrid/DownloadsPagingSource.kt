package realdebrid

import android.content.Context
import app.network.BellebexApi

/**
 * The account's downloads on Real-Debrid, page by page.
 */
class DownloadsPagingSource(val api: BellebexApi, val context: Context)
