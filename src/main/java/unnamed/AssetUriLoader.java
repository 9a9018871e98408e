/*
 * Resolves Android asset URIs into fetchers. handles accepts a file URI whose first path segment
 * is android_asset, and buildLoadData strips the asset prefix to get a path relative to the
 * AssetManager. A DataFetcherFactory then turns that path into a fetcher. Each nested factory
 * serves as both the registry's ModelLoaderFactory and the DataFetcherFactory, and passes itself
 * into the loader it builds, which fixes the output type as a file descriptor or a stream.
 */
package unnamed;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelLoader<Uri, Data> {
    public final AssetManager assetManager;
    public final DataFetcherFactory<Data> factory;

    /**
     * Creates the fetcher for one asset path; the loader supplies its own AssetManager on each
     * call.
     */
    public interface DataFetcherFactory<Data> {
        DataFetcher<Data> createFetcher(AssetManager assetManager, String path);
    }

    public AssetUriLoader(AssetManager assetManager, DataFetcherFactory<Data> dataFetcherFactory) {
        this.assetManager = assetManager;
        this.factory = dataFetcherFactory;
    }

    @Override // unnamed.ModelLoader
    public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, DecodeOptions options) {
        return new ModelLoader.LoadData<>(new ObjectKey(uri), this.factory.createFetcher(this.assetManager, uri.toString().substring("file:///android_asset/".length())));
    }

    @Override // unnamed.ModelLoader
    public boolean handles(Uri uri) {
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    public static class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, DataFetcherFactory<ParcelFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override // unnamed.AssetUriLoader.DataFetcherFactory
        public DataFetcher<ParcelFileDescriptor> createFetcher(AssetManager assetManager, String path) {
            // Uses the AssetManager argument rather than the field; the two are the same object
            // when the loader came from build below.
            return new AssetFileDescriptorFetcher(assetManager, path);
        }

        @Override // unnamed.ModelLoaderFactory
        public ModelLoader<Uri, ParcelFileDescriptor> build(ModelLoaderRegistry multiModelLoaderFactory) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }

    public static class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>, DataFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override // unnamed.AssetUriLoader.DataFetcherFactory
        public DataFetcher<InputStream> createFetcher(AssetManager assetManager, String path) {
            return new AssetStreamFetcher(assetManager, path);
        }

        @Override // unnamed.ModelLoaderFactory
        public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiModelLoaderFactory) {
            return new AssetUriLoader<>(this.assetManager, this);
        }
    }
}
