// Stand-in: the native Opus decoder of ExoPlayer's opus extension (not served). Its native library
// is never present here, so, like the real decoder without it, this one cannot be created: the
// constructor fails with a DecoderException, and no other member is ever reached.
package com.google.android.exoplayer2.ext.opus;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.decoder.Decoder;
import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.decoder.SimpleDecoderOutputBuffer;

import java.util.List;

public final class OpusDecoder implements Decoder<DecoderInputBuffer, SimpleDecoderOutputBuffer, DecoderException> {
    public final boolean outputFloat;
    public final int channelCount;
    public boolean experimentalDiscardPaddingEnabled;

    public OpusDecoder(int initialInputBufferSize, List<byte[]> initializationData,
            @Nullable CryptoConfig cryptoConfig, boolean outputFloat) throws DecoderException {
        // Throws whatever the arguments; the real constructor throws this only when
        // OpusLibrary.isAvailable() is false, and otherwise builds a working decoder.
        throw new DecoderException("Failed to load decoder native libraries");
    }

    @Override
    public String getName() {
        return "libopus";
    }

    @Override
    public DecoderInputBuffer dequeueInputBuffer() {
        throw new IllegalStateException();
    }

    @Override
    public void queueInputBuffer(DecoderInputBuffer inputBuffer) {
        throw new IllegalStateException();
    }

    @Override
    public SimpleDecoderOutputBuffer dequeueOutputBuffer() {
        throw new IllegalStateException();
    }

    @Override
    public void flush() {
        throw new IllegalStateException();
    }

    @Override
    public void release() {
        throw new IllegalStateException();
    }
}
