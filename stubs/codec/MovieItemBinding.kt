// Stand-in: ExoPlayer's MediaCodecInfo under the shrunk name the app's merged callback uses
// (isSupported = isFormatSupported, for the shrunk Format); it wraps the real one. Not the home
// screen's n6.MovieItemBinding: the name is the shrinker's.
package codec

import com.google.android.exoplayer2.l0_2
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil

class MovieItemBinding(val codecInfo: MediaCodecInfo) {
    fun isSupported(format: l0_2): Boolean = try {
        codecInfo.isFormatSupported(format.format)
    } catch (e: MediaCodecUtil.DecoderQueryException) {
        throw CodecSelector.QueryException(e)
    }
}
