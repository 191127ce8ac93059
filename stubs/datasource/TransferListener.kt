// Stand-in: ExoPlayer's HttpDataSource.RequestProperties under the shrunk name the player files
// use: the default request properties a new HTTP data source is built with.
package datasource

import com.google.android.exoplayer2.upstream.HttpDataSource

typealias TransferListener = HttpDataSource.RequestProperties
