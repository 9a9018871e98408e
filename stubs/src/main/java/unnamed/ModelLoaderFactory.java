// Stand-in for the image-loading library's internals: the factory that builds a model loader from the loader registry.
package unnamed;

public interface ModelLoaderFactory<Model, Data> {
    ModelLoader<Model, Data> build(ModelLoaderRegistry registry);
}
