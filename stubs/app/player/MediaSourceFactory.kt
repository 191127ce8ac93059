// Stand-in: the extractor ExoPlayer's DefaultMediaSourceFactory uses for a side-loaded subtitle no
// decoder supports (package-private there), under the name the app's subtitle callback uses: it
// declares one text track of an unknown sample type, carrying the subtitle's own type as its
// codecs, and reads past the input without emitting samples.
package app.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.PositionHolder
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.util.MimeTypes

class MediaSourceFactory {
    class UnsupportedSubtitleExtractor(private val format: Format) : Extractor {
        override fun sniff(input: ExtractorInput) = true

        override fun init(output: ExtractorOutput) {
            val track = output.track(0, C.TRACK_TYPE_TEXT)
            output.seekMap(SeekMap.Unseekable(C.TIME_UNSET))
            output.endTracks()
            track.format(
                format.buildUpon().setSampleMimeType(MimeTypes.TEXT_UNKNOWN).setCodecs(format.sampleMimeType).build()
            )
        }

        override fun read(input: ExtractorInput, seekPosition: PositionHolder): Int =
            if (input.skip(Int.MAX_VALUE) == C.RESULT_END_OF_INPUT) Extractor.RESULT_END_OF_INPUT else Extractor.RESULT_CONTINUE

        override fun seek(position: Long, timeUs: Long) {}

        override fun release() {}
    }
}
