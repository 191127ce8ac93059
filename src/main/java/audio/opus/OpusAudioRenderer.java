/*
 * Plugs the libopus decoder into ExoPlayer's decoder-based audio renderer. It reports how far it
 * can handle a format, builds an OpusDecoder that outputs float or non-float PCM depending on what
 * the audio sink accepts, and describes that output so the sink can be set up to match.
 */
package audio.opus;

import android.os.Handler;

import com.google.android.exoplayer2.util.TraceUtil;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.ext.opus.OpusDecoder;
import com.google.android.exoplayer2.ext.opus.OpusLibrary;

import com.google.android.exoplayer2.decoder.DecoderException;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.LibraryLoader;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import x7.DecoderAudioRenderer;

import com.google.android.exoplayer2.decoder.Decoder;

public class OpusAudioRenderer extends DecoderAudioRenderer {

    @Override
    public final Decoder createDecoder(Format format, CryptoConfig cryptoConfig) throws DecoderException {
        TraceUtil.beginSection("createOpusDecoder");
        Format floatFormat = Util.getPcmFormat(4, format.channelCount, format.sampleRate);
        // Decode to float only when the sink can play float PCM directly.
        boolean outputFloat = audioSink.getFormatSupport(floatFormat) == 2;
        int maxInputSize = format.maxInputSize;
        // Format uses -1 when no maximum input size is known, and 5760 is used in that case; a
        // stated size such as 1000 is used as it is.
        int initialInputBufferSize = maxInputSize == -1 ? 5760 : maxInputSize;
        OpusDecoder decoder = new OpusDecoder(initialInputBufferSize, format.initializationData, cryptoConfig, outputFloat);
        // Padding discard is switched off for every decoder made here.
        decoder.experimentalDiscardPaddingEnabled = false;
        TraceUtil.endSection();
        return decoder;
    }

    @Override
    public final Format getOutputFormat(Decoder decoder) {
        OpusDecoder opusDecoder = (OpusDecoder) decoder;
        // Always reports 48000 Hz whatever the input rate, since Opus decodes at that rate; a
        // 44100 Hz stream still reports 48000.
        return Util.getPcmFormat(opusDecoder.outputFloat ? 4 : 2, opusDecoder.channelCount, 48000);
    }

    @Override
    public final String getName() {
        return "LibopusAudioRenderer";
    }

    @Override
    public final int supportsFormatInternal(Format format) {
        int encoding = format.cryptoType;
        LibraryLoader libraryLoader = OpusLibrary.LOADER;
        // Crypto type 0 is always accepted, 1 never, and any other value only when it equals
        // OpusLibrary.cryptoType.
        boolean supportsEncoding = encoding == 0 || (encoding != 1 && encoding == OpusLibrary.cryptoType);
        // Checks run from broadest to narrowest: 0 for a missing library or a non-Opus MIME type,
        // 1 when the sink rejects the non-float PCM that getOutputFormat can report, 2 for an
        // unaccepted crypto type, and 4 when all checks pass.
        if (!OpusLibrary.LOADER.isAvailable() || !"audio/opus".equalsIgnoreCase(format.sampleMimeType)) {
            return 0;
        }
        if (!audioSink.supportsFormat(Util.getPcmFormat(2, format.channelCount, format.sampleRate))) {
            return 1;
        }
        if (supportsEncoding) {
            return 4;
        }
        return 2;
    }

    public OpusAudioRenderer() {
        super();
    }

    public OpusAudioRenderer(Handler eventHandler, AudioRendererEventListener eventListener, AudioSink audioSink) {
        super(eventHandler, eventListener, audioSink);
    }
}
