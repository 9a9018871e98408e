// Stand-in for the image-loading library's internals: the helper that asks the header parsers for a stream's image type.
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class HeaderUtils {
    /**
     * This stub always returns null. The library returns UNKNOWN when the stream is null or no
     * parser recognises its header.
     */
    public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers, InputStream stream, ArrayPool arrayPool) throws IOException {
        return null;
    }
}
