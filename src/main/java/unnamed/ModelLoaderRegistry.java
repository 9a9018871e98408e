package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contains all known {@link ModelLoader}s for various model/data types.
 */
public class ModelLoaderRegistry {

  /**
   * Passed to MultiModelLoader whenever several entries match one request.
   */
  public final Pool<List<Throwable>> listPool;

  public static final Sentinel sentinel = new Sentinel();

  public static final ModelLoader<Object, Object> emptyModelLoader = new EmptyModelLoader();

  public final List<Entry<?, ?>> entries;
  /**
   * Entries whose factory is currently building; a factory that calls back into this registry
   * skips its own entry.
   */
  public final Set<Entry<?, ?>> loadingEntries;
  /**
   * Always the shared static sentinel.
   */
  public final Sentinel placeholder;

  public ModelLoaderRegistry(Pool<List<Throwable>> throwableListPool) {
    this.entries = new ArrayList<>();
    this.loadingEntries = new HashSet<>();
    this.placeholder = ModelLoaderRegistry.sentinel;
    this.listPool = throwableListPool;
  }

  /**
   * Returns loaders built from every entry whose model class accepts the given model class.
   */
  public synchronized <Model> List<ModelLoader<Model, ?>> getAllLoaders(Class<Model> modelClass) {
    // Any failure clears the in-progress set so a failed build cannot leave entries skipped on
    // every later lookup.
    try {
      List<ModelLoader<Model, ?>> result = new ArrayList<>();
      for (Entry<?, ?> entry : entries) {
        if (loadingEntries.contains(entry)) {
          // Avoid stack overflow recursively creating model loaders by skipping entries currently
          // being constructed.

        } else if (entry
                .modelClass
                .isAssignableFrom(modelClass)) {
          // Added before building and removed after, so a recursive lookup made by this factory
          // skips this entry.
          loadingEntries.add(entry);
          @SuppressWarnings("unchecked")
          ModelLoader<Model, ?> loader = (ModelLoader<Model, ?>) build(entry);
          result.add(loader);
          loadingEntries.remove(entry);
        }
      }
      return result;
    } catch (Throwable t) {
      loadingEntries.clear();
      throw t;
    }
  }

  /**
   * Returns all classes capable of handling the given model class, or an empty list if none are
   * available.
   */
  public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
    List<Class<?>> result = new ArrayList<>();
    for (Entry<?, ?> entry : entries) {
      // Each data class is listed once, in the order its first matching entry was registered.
      if (!result.contains(entry.dataClass)
          && entry.modelClass.isAssignableFrom(modelClass)) {
        result.add(entry.dataClass);
      }
    }
    return result;
  }

  /**
   * Returns a loader for the given model and data classes.
   *
   * @param <Model> The type of the model.
   * @param modelClass The class of the model.
   * @param dataClass The class of the data to be decoded.
   * @return A combined loader if several match, the single matching loader, or the empty loader
   *     if matching entries were skipped while being built.
   */
  @SuppressWarnings({"rawtypes", "unchecked"})
  public synchronized <Model, Data> ModelLoader<Model, Data> getLoader(
      Class<Model> modelClass,
      Class<Data> dataClass) {
    try {
      List<ModelLoader<Model, Data>> modelLoaders = new ArrayList<>();
      boolean isAnyEmpty = false;
      for (Entry<?, ?> entry : entries) {
        // Avoid stack overflow recursively asking model loader factories for loaders by
        // skipping entries with the same type.
        if (loadingEntries.contains(entry)) {
          // A skip is recorded so a lookup whose only match is still being built gets the empty
          // loader instead of an exception.
          isAnyEmpty = true;

        } else if (entry.modelClass.isAssignableFrom(modelClass)
                && entry.dataClass.isAssignableFrom(dataClass)) {
          loadingEntries.add(entry);
          modelLoaders.add(this.<Model, Data>build(entry));
          loadingEntries.remove(entry);
        }
      }
      // Two or more matches give a MultiModelLoader, exactly one is returned as is, none with a
      // skip gives the empty loader, and none at all throws.
      if (modelLoaders.size() > 1) {
        return new MultiModelLoader<>(modelLoaders, listPool);
      } else if (modelLoaders.size() == 1) {
        return modelLoaders.get(0);
      } else if (isAnyEmpty) {
        return (ModelLoader<Model, Data>) emptyModelLoader;
      } else {
        throw new Registry.NoModelLoaderException(modelClass, dataClass);
      }
    } catch (Throwable t) {
      loadingEntries.clear();
      throw t;
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public final <Model, Data> ModelLoader<Model, Data> build(Entry<?, ?> entry) {
    // The factory receives this registry, which is how the recursive lookups guarded above arise.
    ModelLoader loader = entry.factory.build(this);
    Preconditions.checkNotNull(loader, "Argument must not be null");
    return loader;
  }

  /**
   * Handles no model and builds no load data; returned only when matching entries were skipped.
   */
  public static class EmptyModelLoader implements ModelLoader<Object, Object> {

    @Override
    public ModelLoader.LoadData<Object> buildLoadData(
        Object model, int width, int height, DecodeOptions options) {
      return null;
    }

    @Override
    public boolean handles(Object model) {
      return false;
    }
  }

  public static class Entry<Model, Data> {
    public final Class<Model> modelClass;
    public final ModelLoaderFactory<? extends Model, ? extends Data> factory;
    public final Class<Data> dataClass;

    public Entry(
        Class<Model> modelClass,
        Class<Data> dataClass,
        ModelLoaderFactory<? extends Model, ? extends Data> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }
  }

  public static class Sentinel {}
}
