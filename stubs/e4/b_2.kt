// Stands in for Glide's ResourceTranscoder under its shrunk name: `t` = transcode (only what
// app/core/SearchAnalyticsHelper implements).
package e4

import p3.h_2
import s3.w_2

interface b_2 {
    fun t(resource: w_2?, options: h_2): w_2?
}
