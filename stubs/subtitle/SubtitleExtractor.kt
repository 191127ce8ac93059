// Stand-in: ExoPlayer's SubtitleExtractor under the name the app's subtitle callback uses, built
// from the shrunk Format (l0_2); it is ExoPlayer's extractor.
package subtitle

import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.l0_2
import com.google.android.exoplayer2.text.SubtitleDecoder

class SubtitleExtractor(decoder: SubtitleDecoder, format: l0_2) :
    Extractor by com.google.android.exoplayer2.text.SubtitleExtractor(decoder, format.format)
