// Stand-in: Play Services Cast's MediaTrack (play-services-cast is not served): one text, audio or
// video track of a stream, with the builder members the app calls.
package com.google.android.gms.cast

class MediaTrack private constructor(val id: Long, val type: Int) {
    var name: String? = null
        private set
    var subtype = 0
        private set
    var contentId: String? = null
        private set
    var language: String? = null
        private set
    var contentType: String? = null
        private set

    /**
     * Takes any type; the real builder throws IllegalArgumentException for an unknown track type.
     */
    class Builder(id: Long, type: Int) {
        private val track = MediaTrack(id, type)

        fun setName(name: String?) = apply { track.name = name }

        fun setSubtype(subtype: Int) = apply { track.subtype = subtype }

        fun setContentId(contentId: String) = apply { track.contentId = contentId }

        fun setLanguage(language: String?) = apply { track.language = language }

        fun setContentType(contentType: String) = apply { track.contentType = contentType }

        fun build() = track
    }

    companion object {
        const val TYPE_TEXT = 1
        const val SUBTYPE_SUBTITLES = 1
    }
}
