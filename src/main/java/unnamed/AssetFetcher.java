/*
 * Loads a value of type T from an asset through two subclass hooks and hands it to a DataFetcher
 * callback. loadData calls fetchData, keeps the result in data, then reports either the value or
 * the IOException to the callback. cleanup later passes that stored value to releaseData, so
 * subclasses supply only the open and close steps.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;

/** A DataFetcher that loads data of type T from an asset path. */
public abstract class AssetFetcher<T> implements DataFetcher<T> {
  public final String assetPath;
  public final AssetManager assetManager;
  /**
   * Set by loadData and read by cleanup; it stays null until a load succeeds, and cleanup then
   * does nothing.
   */
  public T data;

  public AssetFetcher(AssetManager assetManager, String assetPath) {
    this.assetManager = assetManager;
    this.assetPath = assetPath;
  }

  @Override
  public void loadData(
      Priority priority, DataCallback<? super T> callback) {
    try {
      data = fetchData(assetManager, assetPath);
      callback.onDataReady(data);
    } catch (IOException e) {
      if (Log.isLoggable("AssetPathFetcher", Log.DEBUG)) {
        Log.d("AssetPathFetcher", "Failed to load data from asset manager", e);
      }
      callback.onLoadFailed(e);
    }
  }

  @Override
  public void cleanup() {
    if (data == null) {
      return;
    }
    try {
      releaseData(data);
    } catch (IOException e) {
      // Ignored
    }
  }

  @Override
  public void cancel() {
    // Do nothing.
  }

  @Override
  public DataSource getDataSource() {
    return DataSource.LOCAL;
  }

  public abstract T fetchData(AssetManager assetManager, String assetPath) throws IOException;

  public abstract void releaseData(T data) throws IOException;
}
