// Stand-in: Glide's UnitTranscoder under the shrunk name transcode/TranscoderRegistry reads; it
// hands each resource on unchanged through the real UnitTranscoder.
package a0;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import transcode.ResourceTranscoder;

public final class CoroutinesRoom {
    public static final ResourceTranscoder<Object, Object> identityTranscoder =
            (resource, options) -> UnitTranscoder.get().transcode(resource, options);

    private CoroutinesRoom() {}
}
