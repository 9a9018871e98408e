// Stand-in for the image-loading library's internals: the registry of loaders, decoders and transcoders that the decode job reads.
package unnamed;

import java.util.List;

public class Registry {
    public ResourceClassCache modelToResourceClassCache;
    public ModelRegistry modelLoaderRegistry;
    public DecoderRegistry decoderRegistry;
    public ConverterRegistry transcoderRegistry;

    /**
     * Gives null; the image-loading library's registry gives the loaders that handle the model and
     * throws when there are none.
     */
    public <Model> List<ModelLoader<Model, ?>> getModelLoaders(Model model) {
        return null;
    }

    public static class DecoderRegistry {
        public List<Class<?>> getResourceClasses(Class<?> dataClass, Class<?> resourceClass) {
            return null;
        }
    }

    public static class NoModelLoaderException extends RuntimeException {
        public NoModelLoaderException(Class<?> modelClass, Class<?> dataClass) {
        }
    }
}
