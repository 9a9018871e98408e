/*
 * Loads media-store image thumbnails as streams. handles accepts media-store URIs whose path has
 * no video segment. buildLoadData creates a thumbnail fetcher only for sizes that UriUtils accepts
 * as thumbnail sizes.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public class StreamUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public static class StreamLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public StreamLoaderFactory(Context context) {
            this.context = context;
        }

        @Override // unnamed.ModelLoaderFactory
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiModelLoaderFactory) {
            return new StreamUriLoader(this.context);
        }
    }

    public StreamUriLoader(Context context) {
        // Only the application context is stored, so the loader does not hold on to the context it
        // was given.
        this.context = context.getApplicationContext();
    }

    @Override // unnamed.ModelLoader
    public ModelLoader.LoadData<InputStream> buildLoadData(Uri uri, int width, int height, DecodeOptions options) {
        if (UriUtils.isThumbnailSize(width, height)) {
            return new ModelLoader.LoadData<>(new ObjectKey(uri), MediaThumbnailFetcher.createForImages(this.context, uri, new MediaThumbnailFetcher.ImageQuery(this.context.getContentResolver())));
        }
        // For other sizes no load data is built and null is returned.
        return null;
    }

    @Override // unnamed.ModelLoader
    public boolean handles(Uri uri) {
        return UriUtils.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }
}
