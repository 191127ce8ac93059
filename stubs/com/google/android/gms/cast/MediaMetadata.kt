// Stand-in: Play Services Cast's MediaMetadata (play-services-cast is not served): a media type,
// images and the keyed fields the app fills.
package com.google.android.gms.cast

import com.google.android.gms.common.images.WebImage

class MediaMetadata(val mediaType: Int) {
    private val fields = HashMap<String, Any>()
    val images = ArrayList<WebImage>()

    /**
     * Neither put checks its key; the real class throws IllegalArgumentException for an empty key
     * or a predefined key of another type.
     */
    fun putString(key: String, value: String) {
        fields[key] = value
    }

    fun putInt(key: String, value: Int) {
        fields[key] = value
    }

    fun getString(key: String) = fields[key] as String?

    fun addImage(image: WebImage) {
        images.add(image)
    }

    companion object {
        const val MEDIA_TYPE_MOVIE = 1
        const val MEDIA_TYPE_MUSIC_TRACK = 3
        const val KEY_TITLE = "com.google.android.gms.cast.metadata.TITLE"
        const val KEY_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE"
        const val KEY_ARTIST = "com.google.android.gms.cast.metadata.ARTIST"
        const val KEY_ALBUM_ARTIST = "com.google.android.gms.cast.metadata.ALBUM_ARTIST"
        const val KEY_ALBUM_TITLE = "com.google.android.gms.cast.metadata.ALBUM_TITLE"
        const val KEY_COMPOSER = "com.google.android.gms.cast.metadata.COMPOSER"
        const val KEY_DISC_NUMBER = "com.google.android.gms.cast.metadata.DISC_NUMBER"
        const val KEY_TRACK_NUMBER = "com.google.android.gms.cast.metadata.TRACK_NUMBER"
    }
}
