// Stand-in: ExoPlayer's MediaCodecInfo under the shrunk name the app's merged callback uses
// (isSupported = isFormatSupported); it wraps the real one. Not the home
// screen's n6.MovieItemBinding: the name is the shrinker's.
package codec

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil

class MovieItemBinding(val codecInfo: MediaCodecInfo) {
    fun isSupported(format: Format): Boolean = try {
        codecInfo.isFormatSupported(format)
    } catch (e: MediaCodecUtil.DecoderQueryException) {
        throw CodecSelector.QueryException(e)
    }
}
