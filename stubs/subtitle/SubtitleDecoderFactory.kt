// Stand-in: ExoPlayer's SubtitleDecoderFactory under the name the app's subtitle callback uses,
// taking the shrunk Format (l0_2); DEFAULT hands on to ExoPlayer's default factory.
package subtitle

import com.google.android.exoplayer2.l0_2
import com.google.android.exoplayer2.text.SubtitleDecoder

interface SubtitleDecoderFactory {
    fun supportsFormat(format: l0_2): Boolean

    fun createDecoder(format: l0_2): SubtitleDecoder

    companion object {
        val DEFAULT: SubtitleDecoderFactory = object : SubtitleDecoderFactory {
            private val factory = com.google.android.exoplayer2.text.SubtitleDecoderFactory.DEFAULT

            override fun supportsFormat(format: l0_2) = factory.supportsFormat(format.format)

            override fun createDecoder(format: l0_2): SubtitleDecoder = factory.createDecoder(format.format)
        }
    }
}
