// Stand-in for the image-loading library's internals: the fetcher of MediaStore thumbnails.
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class MediaThumbnailFetcher {
    public static DataFetcher<InputStream> createForImages(Context context, Uri uri, ImageQuery query) {
        return null;
    }

    public static class ImageQuery {
        public ImageQuery(ContentResolver contentResolver) {
        }
    }
}
