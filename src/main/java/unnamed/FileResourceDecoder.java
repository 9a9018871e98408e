/*
 * Wraps any source, cast to File, in a FileResource without reading it; handles accepts every
 * source, and decode ignores the size and options.
 */
package unnamed;

import java.io.File;

public class FileResourceDecoder implements ResourceDecoder {

    @Override
    public boolean handles(Object source, DecodeOptions options) {
        return true;
    }

    @Override
    public Resource decode(Object source, int width, int height, DecodeOptions options) {
        File file = (File) source;
        return new FileResource(file);
    }
}
