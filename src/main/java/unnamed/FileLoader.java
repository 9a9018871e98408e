/*
 * Loads a File as an input stream or a file descriptor for the image pipeline. A factory holds a
 * FileOpener and builds a FileLoader, which returns load data keyed by the file and fetched by a
 * FileFetcher. The fetcher opens the file through the opener in loadData, keeps what it opened,
 * and closes it in cleanup. Cleanup therefore must follow a successful load to release the stream
 * or descriptor. The two factories differ only in their opener.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class FileLoader<Data> implements ModelLoader<File, Data> {

    public final FileOpener<Data> opener;

    public FileLoader(FileOpener<Data> opener) {

        this.opener = opener;
    }

    @Override
    public boolean handles(final File file) {
        // Every file is accepted, so a missing file only surfaces later as a load failure from the
        // fetcher.
        return true;
    }

    @Override
    public LoadData<Data> buildLoadData(final File file, final int width, final int height, final DecodeOptions options) {
        // Width, height and options are unused, and the cache key wraps only the file.
        return new LoadData<Data>(new ObjectKey(file), new FileFetcher<Data>(file, this.opener));
    }

    public static class FileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor>
    {
        public FileDescriptorFactory() {
            super(new FileOpener<ParcelFileDescriptor>() {
                @Override
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    // Opens read-only. A missing file throws FileNotFoundException, which the
                    // fetcher reports through onLoadFailed.
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }

                @Override
                public void close(final ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }

                @Override
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }
            });
        }
    }

    public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data>
    {
        public final FileOpener<Data> opener;
        public FileLoaderFactory(FileOpener<Data> opener) {
            this.opener = opener;
        }

        @Override
        public final ModelLoader<File, Data> build(ModelLoaderRegistry registry) {
            return new FileLoader<Data>(this.opener);
        }

    }

    public static final class FileFetcher<Data> implements DataFetcher<Data>
    {
        public final File file;
        public final FileOpener<Data> opener;
        /**
         * Set by loadData and read by cleanup. It stays null when opening failed, and cleanup then
         * returns without closing anything.
         */
        public Data data;

        public FileFetcher(File file, FileOpener<Data> opener) {
            this.file = file;
            this.opener = opener;
        }

        @Override
        public void loadData(Priority priority, DataCallback<? super Data> callback) {
            Data open;
            try {
                // Keeps the opened data in the field before calling back, so that cleanup can
                // close it later.
                open = data = this.opener.open(file);
            }
            catch (FileNotFoundException ex) {
                // Logs only when debug logging is enabled for the FileLoader tag, then reports the
                // failure and skips onDataReady.
                if (Log.isLoggable("FileLoader", Log.DEBUG)) {
                    Log.d("FileLoader", "Failed to open file", ex);
                }
                callback.onLoadFailed(ex);
                return;
            }
            callback.onDataReady(open);
        }

        @Override
        public Class<Data> getDataClass() {
            return this.opener.getDataClass();
        }

        @Override
        public void cleanup() {
            Data data = this.data;
            if (data == null) {
                return;
            }
            // An IOException from close is ignored, so cleanup does not pass it on.
            try {
                this.opener.close(data);
            } catch (IOException ex) {}
        }

        /**
         * Nothing to interrupt: the file is opened synchronously inside loadData.
         */
        @Override
        public void cancel() {
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static class StreamFactory extends FileLoaderFactory<InputStream>
    {
        public StreamFactory() {
            super(new FileOpener<InputStream>() {

                @Override
                public InputStream open(File file) throws FileNotFoundException {
                    // Opens a new stream on each call, which the fetcher closes in cleanup.
                    return new FileInputStream(file);
                }

                @Override
                public void close(final InputStream inputStream) throws IOException {
                    inputStream.close();
                }

                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }
            });
        }
    }

    /**
     * Lets one loader serve several data types. An implementation opens a file, closes what it
     * opened, and names the class of the data.
     */
    public interface FileOpener<Data>
    {
        Data open(final File file) throws FileNotFoundException;

        void close(final Data data) throws IOException;

        Class<Data> getDataClass();
    }

}
