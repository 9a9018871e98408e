// Stand-in for the image-loading library's internals: the checks of MediaStore Uris and thumbnail sizes.
package unnamed;

import android.net.Uri;

public final class UriUtils {
    public static boolean isMediaStoreUri(Uri uri) {
        // Both checks always return false here, unlike Glide's MediaStoreUtil.
        return false;
    }

    public static boolean isThumbnailSize(int width, int height) {
        return false;
    }
}
