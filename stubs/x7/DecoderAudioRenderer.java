// Stand-in: ExoPlayer's DecoderAudioRenderer under the shrunk package x7, whose subclasses read the
// audio sink as a field (private in the library): the real renderer, keeping the sink it hands on.
package x7;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.audio.AudioSink;
import com.google.android.exoplayer2.audio.DefaultAudioSink;
import com.google.android.exoplayer2.decoder.Decoder;
import com.google.android.exoplayer2.decoder.DecoderException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.decoder.SimpleDecoderOutputBuffer;

public abstract class DecoderAudioRenderer<
                T extends Decoder<DecoderInputBuffer, ? extends SimpleDecoderOutputBuffer, ? extends DecoderException>>
        extends com.google.android.exoplayer2.audio.DecoderAudioRenderer<T> {
    protected final AudioSink audioSink;

    public DecoderAudioRenderer() {
        this(null, null, new DefaultAudioSink.Builder().build());
    }

    public DecoderAudioRenderer(@Nullable Handler eventHandler, @Nullable AudioRendererEventListener eventListener,
            AudioSink audioSink) {
        super(eventHandler, eventListener, audioSink);
        this.audioSink = audioSink;
    }
}
