// Stand-in: ExoPlayer's MediaItem under its shrunk name, with the shrunk field names the app's
// files read (a = mediaId, c = localConfiguration, e = mediaMetadata); it wraps the real MediaItem.
package com.google.android.exoplayer2;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class q0_2 {
    public final MediaItem mediaItem;
    public final String a;
    @Nullable public final LocalConfiguration c;
    public final r0_2 e;

    public q0_2(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        a = mediaItem.mediaId;
        c = mediaItem.localConfiguration == null ? null : new LocalConfiguration(mediaItem.localConfiguration);
        e = new r0_2(mediaItem.mediaMetadata);
    }

    /** MediaItem.LocalConfiguration: a = uri, b = mimeType, g = subtitleConfigurations. */
    public static final class LocalConfiguration {
        public final Uri a;
        @Nullable public final String b;
        public final List<SubtitleConfiguration> g = new ArrayList<>();

        LocalConfiguration(MediaItem.LocalConfiguration configuration) {
            a = configuration.uri;
            b = configuration.mimeType;
            for (MediaItem.SubtitleConfiguration subtitle : configuration.subtitleConfigurations) {
                g.add(new SubtitleConfiguration(subtitle));
            }
        }
    }

    /** MediaItem.SubtitleConfiguration: a = uri, c = language. */
    public static final class SubtitleConfiguration {
        public final Uri a;
        @Nullable public final String c;

        SubtitleConfiguration(MediaItem.SubtitleConfiguration subtitle) {
            a = subtitle.uri;
            c = subtitle.language;
        }
    }
}
