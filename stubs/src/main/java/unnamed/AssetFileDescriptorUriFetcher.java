// Stand-in for the image-loading library's internals: the content Uri fetcher that opens an AssetFileDescriptor.
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

public class AssetFileDescriptorUriFetcher extends ContentUriLoader<AssetFileDescriptor> {
    public AssetFileDescriptorUriFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public AssetFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver) {
        return null;
    }

    @Override
    public void close(AssetFileDescriptor data) {
    }

    @Override
    public Class<AssetFileDescriptor> getResultClass() {
        return null;
    }
}
