// Stand-in: ExoPlayer's DecoderOutputBuffer under its shrunk name, and its Owner (a_3, with
// i = releaseOutputBuffer) as the app's merged callbacks implement it; an a_3 is a real Owner.
package com.google.android.exoplayer2.decoder;

public abstract class a_2 extends DecoderOutputBuffer {
    public interface a_3<S extends a_2> extends DecoderOutputBuffer.Owner<S> {
        void i(S buffer);

        @Override
        default void releaseOutputBuffer(S buffer) {
            i(buffer);
        }
    }
}
