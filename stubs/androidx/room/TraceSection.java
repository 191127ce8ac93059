// Stand-in: ExoPlayer's TraceUtil under the shrunk name audio/opus reads (begin = beginSection,
// end = endSection), handing on to the real one.
package androidx.room;

import com.google.android.exoplayer2.util.TraceUtil;

public final class TraceSection {
    public static void begin(String sectionName) {
        TraceUtil.beginSection(sectionName);
    }

    public static void end() {
        TraceUtil.endSection();
    }

    private TraceSection() {}
}
