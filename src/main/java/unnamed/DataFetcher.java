/*
 * Contract for loading data of type T and handing it, or a failure, to a callback.
 */
package unnamed;

public interface DataFetcher<T> {

  interface DataCallback<T> {

    void onDataReady(T data);

    void onLoadFailed(Exception e);
  }

  void loadData(
      Priority priority, DataFetcher.DataCallback<? super T> callback);

  void cleanup();

  void cancel();

  Class<T> getDataClass();

  DataSource getDataSource();
}
