// Stand-in: Play Services Cast's MediaQueueItem (play-services-cast is not served): one entry of a
// Cast receiver's queue.
package com.google.android.gms.cast

class MediaQueueItem private constructor(val media: MediaInfo, val autoplay: Boolean) {
    class Builder(private val media: MediaInfo) {
        private var autoplay = true

        fun setAutoplay(autoplay: Boolean) = apply { this.autoplay = autoplay }

        fun build() = MediaQueueItem(media, autoplay)
    }
}
