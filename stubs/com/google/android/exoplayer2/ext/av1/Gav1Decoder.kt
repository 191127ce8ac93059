// Stand-in: ExoPlayer's AV1 extension decoder (not served; its native library is not rebuilt),
// with the shrunk member the app's merged callback calls: l = releaseOutputBuffer, which makes the
// buffer free for the next frame.
package com.google.android.exoplayer2.ext.av1

import com.google.android.exoplayer2.decoder.VideoDecoderOutputBuffer

class Gav1Decoder {
    /**
     * Only clears it; the real decoder also returns it to its free output buffers.
     */
    fun l(buffer: VideoDecoderOutputBuffer) = buffer.clear()
}
