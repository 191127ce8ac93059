// Stand-in: ExoPlayer's TrackGroup (one group of tracks; the name is the shrinker's) with the
// fields the app's merged track callback reads: its length and its formats.
package source;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

public final class TrackGroupArray {
    public final TrackGroup group;
    public final int length;
    public final Format[] formats;

    public TrackGroupArray(TrackGroup group) {
        this.group = group;
        length = group.length;
        formats = new Format[length];
        for (int i = 0; i < length; i++) {
            formats[i] = group.getFormat(i);
        }
    }
}
