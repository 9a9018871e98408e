/*
 * Lets one stream be read from its start more than once. The wrapped stream is marked when the
 * object is created, and each read() resets it to that mark before returning it. Factory builds
 * one rewinder per stream, all sharing its ArrayPool, and close() releases the buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class InputStreamRewinder implements Rewindable<InputStream> {
    public final MarkableInputStream reader;

    public static final class Factory implements Rewindable.RewindableFactory<InputStream> {
        public final ArrayPool pool;

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        public Factory(ArrayPool arrayPool) {
            this.pool = arrayPool;
        }

        @Override
        public Rewindable<InputStream> build(InputStream inputStream) {
            return new InputStreamRewinder(inputStream, this.pool);
        }
    }

    public InputStreamRewinder(InputStream inputStream, ArrayPool arrayPool) {
        this.reader = new MarkableInputStream(inputStream, arrayPool);
        // Up to 5242880 bytes (5 × 1024 × 1024) can be read past the mark and still be rewound by
        // read().
        this.reader.mark(5242880);
    }

    @Override
    public InputStream read() throws IOException {
        this.reader.reset();
        return this.reader;
    }

    @Override
    public void close() {
        this.reader.release();
    }
}
