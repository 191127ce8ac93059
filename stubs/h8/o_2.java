// Stand-in: ExoPlayer's TrackOutput under its shrunk name, with the shrunk member app/util calls
// (c = format), handed on with the real format.
package h8;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.l0_2;

public interface o_2 extends TrackOutput {
    default void c(l0_2 format) {
        format(format.format);
    }
}
