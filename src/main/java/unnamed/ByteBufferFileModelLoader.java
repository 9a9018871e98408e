/*
 * Loads the whole contents of a local file into a ByteBuffer for the loading pipeline. The factory
 * builds a loader, and the loader pairs each file with an ObjectKey for caching and a
 * ByteBufferFetcher. The fetcher reads the file synchronously inside loadData and reports exactly
 * one of onDataReady or onLoadFailed to the callback.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A simple {@link ModelLoader} that converts {@link File}s to {@link ByteBuffer}s.
 */
public class ByteBufferFileModelLoader implements ModelLoader<File, ByteBuffer> {

    @Override
    public boolean handles(File file) {
        return true;
    }

    @Override
    public LoadData<ByteBuffer> buildLoadData(File model, int width, int height,
                                              DecodeOptions options) {
        // The cache key is built from the File object itself, so equal File instances share cached
        // data.
        return new LoadData<>(new ObjectKey(model), new ByteBufferFetcher(model));
    }

    /**
     * The factory for loading {@link ByteBuffer}s from {@link File}s.
     */
    public static class ByteBufferFileLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {
        @Override
        public ModelLoader<File, ByteBuffer> build(ModelLoaderRegistry multiFactory) {
            return new ByteBufferFileModelLoader();
        }
    }

    public static final class ByteBufferFetcher implements DataFetcher<ByteBuffer> {
        public final File file;

        public ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(Priority priority,
                             DataCallback<? super ByteBuffer> callback) {
            ByteBuffer result;
            try {
                result = ByteBufferUtil.fromFile(file);
            } catch (IOException e) {
                // Logging depends on the tag's debug level, but the failure is reported to the
                // callback either way.
                if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
                // Returning here keeps onDataReady from running without a result after a failure.
                return;
            }

            callback.onDataReady(result);
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }
}
