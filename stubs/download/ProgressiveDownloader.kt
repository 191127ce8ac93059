// Stand-in: ExoPlayer's ProgressiveDownloader under the name the app's merged callback reads, with
// its progress listener (private there) open: the listener of the running download, null when none.
package download

import com.google.android.exoplayer2.offline.Downloader

class ProgressiveDownloader {
    @Volatile
    var progressListener: Downloader.ProgressListener? = null
}
