// Stand-in: ExoPlayer's Format under its shrunk name, with the shrunk field names the app's files
// read (r = width, s = height); it wraps the real Format. a_2 is Format.Builder.
package com.google.android.exoplayer2;

import androidx.annotation.Nullable;

public final class l0_2 {
    public final Format format;
    public final int r;
    public final int s;

    public l0_2(Format format) {
        this.format = format;
        r = format.width;
        s = format.height;
    }

    /** Format's constructor from its builder (app/util passes it as nullable; null throws). */
    public l0_2(@Nullable a_2 builder) {
        this(builder.builder.build());
    }

    public static final class a_2 {
        public final Format.Builder builder = new Format.Builder();
    }
}
