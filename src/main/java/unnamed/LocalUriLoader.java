package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads local {@link Uri}s with fetchers created by a {@link UriFetcherFactory}.
 *
 * @param <Data> The data type (i.e. InputStream or ParcelFileDescriptor).
 */
public class LocalUriLoader<Data> implements ModelLoader<Uri, Data> {
  /** The set of {@link android.content.ContentResolver} schemes this loader handles. */
  public static final Set<String> SUPPORTED_SCHEMES =
      Collections.unmodifiableSet(
          new HashSet<>(Arrays.asList(ContentResolver.SCHEME_FILE,
              ContentResolver.SCHEME_ANDROID_RESOURCE, ContentResolver.SCHEME_CONTENT)));

  /**
   * Each factory below acts both as this loader's fetcher factory and as the factory that builds
   * the loader around itself.
   */
  public final UriFetcherFactory<Data> factory;

  public LocalUriLoader(UriFetcherFactory<Data> factory) {
    this.factory = factory;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, DecodeOptions options) {
    // The data key depends only on the uri, so width, height and options never change the key or
    // the fetcher.
    return new ModelLoader.LoadData<>(new ObjectKey(uri), factory.createFetcher(uri));
  }

  @Override
  public boolean handles(Uri uri) {
    // The match is exact and case-sensitive; a uri with no scheme is not handled.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }


  /** Factory for loading {@link AssetFileDescriptor}s from {@link Uri}s. */
  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
      UriFetcherFactory<AssetFileDescriptor> {
    public final ContentResolver resolver;

    public AssetFileDescriptorFactory(ContentResolver contentResolver) {
      this.resolver = contentResolver;
    }

    @Override
    public DataFetcher<AssetFileDescriptor> createFetcher(Uri uri) {
      return new AssetFileDescriptorUriFetcher(resolver, uri);
    }

    @Override
    public ModelLoader<Uri, AssetFileDescriptor> build(ModelLoaderRegistry multiFactory) {
      // multiFactory is not needed, because this loader delegates to no other loaders.
      return new LocalUriLoader<>(this);
    }
  }


  /** Factory for loading {@link ParcelFileDescriptor}s from {@link Uri}s. */
  public static class FileDescriptorFactory
      implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
      UriFetcherFactory<ParcelFileDescriptor> {
    public final ContentResolver resolver;

    public FileDescriptorFactory(ContentResolver contentResolver) {
      this.resolver = contentResolver;
    }

    @Override
    public DataFetcher<ParcelFileDescriptor> createFetcher(Uri uri) {
      return new ParcelFileDescriptorLoader(resolver, uri);
    }

    @Override
    public ModelLoader<Uri, ParcelFileDescriptor> build(ModelLoaderRegistry multiFactory) {
      // Builds a loader whose fetchers read through the given resolver.
      return new LocalUriLoader<>(this);
    }
  }


  /** Factory for loading {@link InputStream}s from {@link Uri}s. */
  public static class InputStreamFactory
      implements ModelLoaderFactory<Uri, InputStream>, UriFetcherFactory<InputStream> {
    public final ContentResolver resolver;

    public InputStreamFactory(ContentResolver contentResolver) {
      this.resolver = contentResolver;
    }

    @Override
    public DataFetcher<InputStream> createFetcher(Uri uri) {
      return new StreamUriFetcher(resolver, uri);
    }

    @Override
    public ModelLoader<Uri, InputStream> build(ModelLoaderRegistry multiFactory) {
      // Each call returns a new loader sharing this factory and its resolver.
      return new LocalUriLoader<>(this);
    }
  }


  /**
   * Opens the resource for the {@link android.net.Uri}.
   *
   * @param <Data> The data type that will be loaded from the Uri (ie InputStream).
   */
  public interface UriFetcherFactory<Data> {
    /**
     * Called once per buildLoadData, so each load gets its own fetcher.
     */
    DataFetcher<Data> createFetcher(Uri uri);
  }
}
