// Stands in for Glide's ResourceTranscoder under its shrunk name: `t` = transcode (only what
// app/core/SearchAnalyticsHelper implements). It is the app's transcode.ResourceTranscoder under
// another name, whose transcode hands on to t.
package e4

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import p3.h_2
import s3.w_2
import transcode.ResourceTranscoder

interface b_2 : ResourceTranscoder<Any?, Any?> {
    fun t(resource: w_2?, options: h_2): w_2?

    @Suppress("UNCHECKED_CAST")
    override fun transcode(resource: Resource<Any?>?, options: Options): Resource<Any?>? =
        t(resource, options) as Resource<Any?>?
}
