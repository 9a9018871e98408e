// Stand-in for the image-loading library's internals: the content Uri fetcher that opens an InputStream.
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;

public class StreamUriFetcher extends ContentUriLoader<InputStream> {
    public StreamUriFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public InputStream openDescriptor(Uri uri, ContentResolver contentResolver) {
        return null;
    }

    @Override
    public void close(InputStream data) {
    }

    /**
     * Gives null, and close here leaves the stream open; the image-loading library's fetcher gives
     * InputStream.class and closes the stream.
     */
    @Override
    public Class<InputStream> getResultClass() {
        return null;
    }
}
