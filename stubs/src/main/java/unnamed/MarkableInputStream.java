// Stand-in for the image-loading library's internals: the buffered stream over an array-pool buffer that can be marked and reset.
package unnamed;

import java.io.InputStream;

public class MarkableInputStream extends InputStream {
    public MarkableInputStream(InputStream in, ArrayPool arrayPool) {
    }

    @Override
    public int read() {
        return 0;
    }

    public void release() {
    }
}
