// Stand-in: an interface of ExoPlayer's RTSP module under its shrunk name (not identified) that the
// app's merged callback implements; none of its members is called.
package com.google.android.exoplayer2.source.rtsp

class b_2 {
    interface a_2
}
