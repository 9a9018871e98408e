package unnamed;

/**
 * A simple model loader whose data fetcher yields its model as the data.
 *
 * @param <Model> The type of model that will be returned as data.
 */
public class EmptyModelLoader<Model> implements fm<Model, Model> {
  public static final EmptyModelLoader<?> INSTANCE = new EmptyModelLoader<Object>();

  @Deprecated
  public EmptyModelLoader() {}

  /**
   * The key wraps the model and the fetcher returns that same model; width, height and options are
   * ignored.
   */
  @Override
  public fm.a<Model> a(
          Model resource, int width, int height, ui options) {
    return new fm.a<Model>(new tq(resource), new EmptyDataFetcher<Model>(resource));
  }

  @Override
  public boolean b(Model url) {
    return true;
  }

  /**
   * Factory that hands out the shared {@link EmptyModelLoader}.
   *
   * @param <Model> The type of model returned as data.
   */
  public static class EmptyModelFactory<Model> implements gm<Model, Model> {
    public static final EmptyModelFactory<?> INSTANCE = new EmptyModelFactory<Object>();

    @Deprecated
    public EmptyModelFactory() { }

    @Override
    @SuppressWarnings("unchecked")
    public fm<Model, Model> b(jm multiFactory) {
      return (fm<Model, Model>) EmptyModelLoader.INSTANCE;
    }
  }

  /**
   * A simple data fetcher that returns the model supplied as data.
   *
   * @param <Model> The type of model that will be returned as data.
   */
  public static class EmptyDataFetcher<Model> implements cj<Model> {
    public final Model model;

    public EmptyDataFetcher(Model model) {
      this.model = model;
    }

    @Override
    public void e(ai priority, cj.a<? super Model> callback) {
      callback.h(model);
    }

    @Override
    public void b() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @Override
    public ni c() {
      return ni.LOCAL;
    }

    @Override
    public Class<Model> a() {
      @SuppressWarnings("unchecked")
      Class<Model> result = (Class<Model>) model.getClass();
      return result;
    }
  }
}
