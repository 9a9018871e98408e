// Stand-in for the image-loading library's internals: the decoder interface the renamed decoders implement.
package unnamed;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, DecodeOptions options) throws IOException;

    Resource<Z> decode(T source, int width, int height, DecodeOptions options) throws IOException;
}
