/*
 * Opens a read-only ParcelFileDescriptor for a content Uri, filling in the open, result-type and
 * close steps that ContentUriLoader declares. The base is given the resolver and Uri at
 * construction. Each loaded descriptor is released through close.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ParcelFileDescriptorLoader extends ContentUriLoader<ParcelFileDescriptor> {
    public ParcelFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public ParcelFileDescriptor openDescriptor(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // The asset descriptor is opened in mode r; a null from the resolver becomes a
        // FileNotFoundException naming the Uri.
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor == null) {
            throw new FileNotFoundException("FileDescriptor is null for: " + uri);
        }
        return openAssetFileDescriptor.getParcelFileDescriptor();
    }

    @Override
    public Class<ParcelFileDescriptor> getResultClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public void close(ParcelFileDescriptor data) throws IOException {
        // Closing the ParcelFileDescriptor releases the file handle it holds.
        data.close();
    }
}
