// Stand-in for the image-loading library's internals: the transcoder that returns its resource unchanged.
package unnamed;

public class PassThroughConverter<Z> implements ResourceTranscoder<Z, Z> {
    /**
     * Gives null; the image-loading library's pass-through transcoder returns the resource it was
     * given.
     */
    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, DecodeOptions options) {
        return null;
    }
}
