// Stand-in: ExoPlayer's DefaultHttpDataSource under the name the player files use, built from its
// timeouts and default request properties (no user agent, no cross-protocol redirects). Its
// requestProperties are those properties, sent with every request the source makes.
package com.dorroro.exoplayer

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource

@Suppress("DEPRECATION")
class HeaderHttpDataSource(
    connectTimeoutMs: Int,
    readTimeoutMs: Int,
    val requestProperties: HttpDataSource.RequestProperties,
) : DefaultHttpDataSource(null, connectTimeoutMs, readTimeoutMs, false, requestProperties)
