// Stand-in: ExoPlayer's MediaMetadata under its shrunk name, with the shrunk field names the app's
// files read; it wraps the real MediaMetadata. The letters follow the Cast keys the app files them
// under: a title, g subtitle, c artist, e album artist, d album title, m artwork URI, z composer,
// B disc number, n track number.
package com.google.android.exoplayer2;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class r0_2 {
    public final MediaMetadata mediaMetadata;
    @Nullable public final CharSequence a;
    @Nullable public final CharSequence g;
    @Nullable public final CharSequence c;
    @Nullable public final CharSequence e;
    @Nullable public final CharSequence d;
    @Nullable public final Uri m;
    @Nullable public final CharSequence z;
    @Nullable public final Integer B;
    @Nullable public final Integer n;

    public r0_2(MediaMetadata mediaMetadata) {
        this.mediaMetadata = mediaMetadata;
        a = mediaMetadata.title;
        g = mediaMetadata.subtitle;
        c = mediaMetadata.artist;
        e = mediaMetadata.albumArtist;
        d = mediaMetadata.albumTitle;
        m = mediaMetadata.artworkUri;
        z = mediaMetadata.composer;
        B = mediaMetadata.discNumber;
        n = mediaMetadata.trackNumber;
    }
}
