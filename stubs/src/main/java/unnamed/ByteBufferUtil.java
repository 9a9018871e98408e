// Stand-in for the image-loading library's internals: the helpers that read a File or an InputStream into a ByteBuffer.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBufferUtil {
    public static ByteBuffer fromFile(File file) throws IOException {
        return null;
    }

    public static ByteBuffer fromStream(InputStream stream) throws IOException {
        return null;
    }
}
