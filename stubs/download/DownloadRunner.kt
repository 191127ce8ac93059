// Stand-in: ExoPlayer's DownloadManager under a shrunk name; Task (package-private there) is the
// download task that takes a downloader's progress (Downloader.ProgressListener.onProgress).
package download

import com.google.android.exoplayer2.offline.Downloader

class DownloadRunner {
    interface Task : Downloader.ProgressListener
}
