/*
 * Resolves a media store content Uri to a local File. The factory builds the loader, which accepts
 * only Uris that UriUtils recognizes as media store ones and pairs an ObjectKey of the Uri with a
 * fetcher. The fetcher queries the content resolver for the data column and hands the resulting
 * path, or a FileNotFoundException, to its callback. The lookup runs synchronously inside loadData
 * on the calling thread, and the fetcher keeps no resources between calls.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * A {@link ModelLoader} to load {@link File files} from {@link Uri uris} by looking up the file
 * path column of the uri through the content resolver.
 */
public final class MediaStoreFileLoader implements ModelLoader<Uri, File> {

  public final Context context;

  public MediaStoreFileLoader(Context context) {
    this.context = context;
  }

  @Override
  public boolean handles(Uri model) {
    return UriUtils.isMediaStoreUri(model);
  }

  @Override
  public LoadData<File> buildLoadData(
      Uri uri, int width, int height, DecodeOptions options) {
    return new LoadData<>(
        new ObjectKey(uri),
        new MediaStoreFileFetcher(context, uri));
  }

  /** Factory for loading {@link File File's} from {@link Uri Uri's}. */
  public static final class MediaStoreFileFactory implements ModelLoaderFactory<Uri, File> {
    public final Context context;

    public MediaStoreFileFactory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Uri, File> build(ModelLoaderRegistry multiFactory) {
      return new MediaStoreFileLoader(context);
    }
  }

  public static class MediaStoreFileFetcher implements DataFetcher<File> {
    public final Context context;
    public final Uri uri;
    /**
     * Only the data column, which holds the file path, is requested.
     */
    public static final String[] PROJECTION = new String[] {MediaStore.Images.Media.DATA};

    public MediaStoreFileFetcher(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super File> callback) {
      // A null cursor skips the block below and leaves path null, so it ends in the failure
      // callback.
      Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
      String path = null;
      if (cursor != null) {
        try {
          // Only the first row is read, and an empty result leaves path null.
          if (cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent; the
            // finally still closes the cursor, and the exception leaves loadData without calling
            // the callback.
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
          }
        } finally {
          cursor.close();
        }
      }

      // isEmpty covers both a null path and an empty string, so neither one produces a File.
      if (TextUtils.isEmpty(path)) {
        callback.onLoadFailed(
            new FileNotFoundException("Failed to find file path for: " + uri));
        return;
      }

      callback.onDataReady(new File(path));
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    /**
     * There is nothing to cancel because the query has already finished by the time loadData
     * returns.
     */
    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public Class<File> getDataClass() {
      return File.class;
    }

    @Override
    public DataSource getDataSource() {
      // The file comes from the device's own media store, so the source is reported as LOCAL.
      return DataSource.LOCAL;
    }
  }
}
