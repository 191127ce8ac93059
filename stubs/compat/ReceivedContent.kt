// Stand-in: androidx.core's ContentInfoCompat under the name the app's merged callback uses, with
// its builder (PlatformBuilder and LegacyBuilder are the API 31+ and older builder kinds; both
// hand on to ContentInfoCompat.Builder, which picks the platform's own by API level); it wraps
// the real ContentInfoCompat.
package compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ContentInfoCompat

class ReceivedContent(val content: ContentInfoCompat) {
    abstract class Builder(clip: ClipData, source: Int) {
        private val builder = ContentInfoCompat.Builder(clip, source)

        fun setLinkUri(linkUri: Uri?) {
            builder.setLinkUri(linkUri)
        }

        fun setExtras(extras: Bundle?) {
            builder.setExtras(extras)
        }

        fun build() = ReceivedContent(builder.build())
    }

    class PlatformBuilder(clip: ClipData, source: Int) : Builder(clip, source)

    class LegacyBuilder(clip: ClipData, source: Int) : Builder(clip, source)
}
