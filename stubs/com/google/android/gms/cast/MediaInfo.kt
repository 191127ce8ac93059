// Stand-in: Play Services Cast's MediaInfo (play-services-cast is not served): the description of
// one stream sent to a Cast receiver, with the builder members the app calls.
package com.google.android.gms.cast

import org.json.JSONObject

class MediaInfo private constructor(val contentId: String) {
    var streamType = STREAM_TYPE_NONE
        private set
    var contentUrl: String? = null
        private set
    var contentType: String? = null
        private set
    var metadata: MediaMetadata? = null
        private set
    var customData: JSONObject? = null
        private set
    var mediaTracks: List<MediaTrack>? = null
        private set
    var textTrackStyle: TextTrackStyle? = null
        private set

    class Builder(contentId: String) {
        private val info = MediaInfo(contentId)

        fun setStreamType(streamType: Int) = apply { info.streamType = streamType }

        fun setContentUrl(contentUrl: String) = apply { info.contentUrl = contentUrl }

        fun setContentType(contentType: String) = apply { info.contentType = contentType }

        fun setMetadata(metadata: MediaMetadata) = apply { info.metadata = metadata }

        fun setCustomData(customData: JSONObject?) = apply { info.customData = customData }

        fun setMediaTracks(mediaTracks: List<MediaTrack>) = apply { info.mediaTracks = mediaTracks }

        fun setTextTrackStyle(textTrackStyle: TextTrackStyle) = apply { info.textTrackStyle = textTrackStyle }

        fun build() = info
    }

    companion object {
        const val STREAM_TYPE_NONE = 0
        const val STREAM_TYPE_BUFFERED = 1
    }
}
