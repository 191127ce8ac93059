// Stand-in: Play Services Cast's TextTrackStyle (play-services-cast is not served): how a Cast
// receiver draws text tracks.
package com.google.android.gms.cast

class TextTrackStyle {
    var fontScale = 1f
    var foregroundColor = 0
    var backgroundColor = 0
    var edgeType = 0
    var edgeColor = 0
    var windowType = 0
    var windowColor = 0
    var windowCornerRadius = 0
    var fontFamily: String? = null
    var fontGenericFamily = 0

    companion object {
        const val EDGE_TYPE_OUTLINE = 1
        const val FONT_FAMILY_SANS_SERIF = 0
        const val WINDOW_TYPE_NONE = 0
    }
}
