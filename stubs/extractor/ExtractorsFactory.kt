// Stand-in: ExoPlayer's ExtractorsFactory under the name the app's subtitle callback implements,
// with its shrunk member (createMediaExtractors = createExtractors(Uri, Map)); Extractor is
// ExoPlayer's own.
package extractor

import android.net.Uri

typealias Extractor = com.google.android.exoplayer2.extractor.Extractor

interface ExtractorsFactory {
    fun createMediaExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor>
}
