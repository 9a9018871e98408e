// Stand-in for the image-loading library's internals: the base of the fetchers that open a content Uri through a ContentResolver.
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class ContentUriLoader<T> implements DataFetcher<T> {
    public ContentUriLoader(ContentResolver contentResolver, Uri uri) {
    }

    public abstract T openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    public abstract void close(T data) throws IOException;

    public abstract Class<T> getResultClass();

    @Override
    public void loadData(Priority priority, DataCallback<? super T> callback) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<T> getDataClass() {
        return null;
    }

    @Override
    public DataSource getDataSource() {
        // This stub always returns null. The library's local Uri fetcher reports LOCAL here.
        return null;
    }
}
