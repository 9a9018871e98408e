// Stand-in for the image-loading library's internals: the transcoder of a resource of one type into a resource of another.
package unnamed;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode, DecodeOptions options);
}
