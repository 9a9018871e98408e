// Stand-in for the image-loading library's internals: the model loader that combines several loaders for one model and data class.
package unnamed;

import java.util.List;

public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public MultiModelLoader(List<ModelLoader<Model, Data>> modelLoaders, Pool<List<Throwable>> listPool) {
    }

    @Override
    public LoadData<Data> buildLoadData(Model model, int width, int height, DecodeOptions options) {
        return null;
    }

    /**
     * Always false; the image-loading library's multi loader answers true when any of its loaders
     * handles the model.
     */
    @Override
    public boolean handles(Model model) {
        return false;
    }
}
