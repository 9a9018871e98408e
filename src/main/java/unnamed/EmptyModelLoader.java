package unnamed;

/**
 * A simple model loader whose data fetcher yields its model as the data.
 *
 * @param <Model> The type of model that will be returned as data.
 */
public class EmptyModelLoader<Model> implements ModelLoader<Model, Model> {
  public static final EmptyModelLoader<?> INSTANCE = new EmptyModelLoader<Object>();

  @Deprecated
  public EmptyModelLoader() {}

  /**
   * The key wraps the model and the fetcher returns that same model; width, height and options are
   * ignored.
   */
  @Override
  public ModelLoader.LoadData<Model> buildLoadData(
          Model resource, int width, int height, DecodeOptions options) {
    return new ModelLoader.LoadData<Model>(new ObjectKey(resource), new EmptyDataFetcher<Model>(resource));
  }

  @Override
  public boolean handles(Model url) {
    return true;
  }

  /**
   * Factory that hands out the shared {@link EmptyModelLoader}.
   *
   * @param <Model> The type of model returned as data.
   */
  public static class EmptyModelFactory<Model> implements ModelLoaderFactory<Model, Model> {
    public static final EmptyModelFactory<?> INSTANCE = new EmptyModelFactory<Object>();

    @Deprecated
    public EmptyModelFactory() { }

    @Override
    @SuppressWarnings("unchecked")
    public ModelLoader<Model, Model> build(ModelLoaderRegistry multiFactory) {
      return (ModelLoader<Model, Model>) EmptyModelLoader.INSTANCE;
    }
  }

  /**
   * A simple data fetcher that returns the model supplied as data.
   *
   * @param <Model> The type of model that will be returned as data.
   */
  public static class EmptyDataFetcher<Model> implements DataFetcher<Model> {
    public final Model model;

    public EmptyDataFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Model> callback) {
      callback.onDataReady(model);
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @Override
    public Class<Model> getDataClass() {
      @SuppressWarnings("unchecked")
      Class<Model> result = (Class<Model>) model.getClass();
      return result;
    }
  }
}
