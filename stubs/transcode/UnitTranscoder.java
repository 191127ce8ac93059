// Stand-in: Glide's UnitTranscoder as the app's own transcode.ResourceTranscoder (Glide's class
// implements Glide's interface); it hands each resource on unchanged through the real UnitTranscoder.
package transcode;

public final class UnitTranscoder {
    public static final ResourceTranscoder<Object, Object> identityTranscoder =
            (resource, options) -> com.bumptech.glide.load.resource.transcode.UnitTranscoder.get().transcode(resource, options);

    private UnitTranscoder() {}
}
