// Stand-in: ExoPlayer's DefaultTrackSelector under a shrunk name, with what the app's merged track
// callback uses: the text and video track infos it builds (private there) and their factory
// (TrackInfo.TrackSelectionListener = TrackInfo.Factory).
package selection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.common.collect.ImmutableList;

public final class TrackPicker {
    public abstract static class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;
        public final Format format;

        TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            format = trackGroup.getFormat(trackIndex);
        }

        public interface TrackSelectionListener {
            ImmutableList create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }

    public static final class LanguageTrackInfo extends TrackInfo {
        public final DefaultTrackSelector.Parameters parameters;
        public final int formatSupport;
        public final String language;

        /**
         * Only stores its arguments; ExoPlayer's TextTrackInfo constructor also derives ranking
         * flags and language-match scores from them.
         */
        public LanguageTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters, int formatSupport, String language) {
            super(rendererIndex, trackGroup, trackIndex);
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.language = language;
        }
    }

    public static final class VideoTrackInfo extends TrackInfo {
        public final DefaultTrackSelector.Parameters parameters;
        public final int formatSupport;
        public final int rendererSupport;
        public final boolean withinMaxSize;

        /**
         * Only stores its arguments; ExoPlayer's VideoTrackInfo constructor also derives ranking
         * flags such as size-constraint and capability checks from them.
         */
        public VideoTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters, int formatSupport, int rendererSupport, boolean withinMaxSize) {
            super(rendererIndex, trackGroup, trackIndex);
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.rendererSupport = rendererSupport;
            this.withinMaxSize = withinMaxSize;
        }
    }
}
