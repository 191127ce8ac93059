// Stand-in: ExoPlayer's FLAC extension decoder under its shrunk name (not served; its native
// library is not rebuilt), with the shrunk member the app's merged callback calls: j =
// releaseOutputBuffer, which makes the buffer free for the next frame.
package com.google.android.exoplayer2.ext.flac

import com.google.android.exoplayer2.decoder.SimpleDecoderOutputBuffer

class b_2 {
    /**
     * Only clears it; SimpleDecoder's releaseOutputBuffer also returns it to the free output
     * buffers.
     */
    fun j(buffer: SimpleDecoderOutputBuffer) = buffer.clear()
}
