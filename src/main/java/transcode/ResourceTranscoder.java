package transcode;

import p3.Options;

import s3.Resource;

/**
 * Converts a resource holding Z into a resource holding R; options are passed through.
 */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource, Options options);
}
