/*
 * Creates HTTP data sources that send every entry of requestHeaders as request properties. The
 * first call that finds no CookieManager installed sets one as the process-wide cookie handler, so
 * later requests share its cookies.
 */
package app.player

import com.dorroro.exoplayer.HeaderHttpDataSource
import com.dorroro.exoplayer.PlayerManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy

class HeaderDataSourceFactory(
    val owner: PlayerManager,
    val requestHeaders: LinkedHashMap<String, String>,
) : DataSource.Factory {

    override fun createDataSource(): DataSource {
        val defaultRequestProperties =
            synchronized(owner) {
                // The cookie manager is installed once, so that cookies set by one response reach
                // the requests of the data sources created after it.
                if (CookieHandler.getDefault() !is CookieManager) {
                    val cookieManager = CookieManager()
                    // ACCEPT_ORIGINAL_SERVER keeps only cookies whose domain matches the server
                    // that sent them.
                    cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
                    CookieHandler.setDefault(cookieManager)
                }

                HttpDataSource.RequestProperties()
            }

        return HeaderHttpDataSource(
            8000,
            8000,
            defaultRequestProperties,
        ).apply {
            // The map is read on every call, so changes to requestHeaders affect data sources
            // created afterwards, not ones already made.
            requestHeaders.forEach {
                requestProperties.set(it.key, it.value)
            }
        }
    }
}
