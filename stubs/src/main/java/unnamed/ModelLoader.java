// Stand-in for the image-loading library's internals: the loader interface: builds the key and data fetcher for a model.
package unnamed;

public interface ModelLoader<Model, Data> {
    LoadData<Data> buildLoadData(Model model, int width, int height, DecodeOptions options);

    boolean handles(Model model);

    class LoadData<Data> {
        public DataFetcher<Data> fetcher;

        /**
         * Stores neither argument, so fetcher stays null; the image-loading library's load data
         * keeps the key and the fetcher.
         */
        public LoadData(CacheKey sourceKey, DataFetcher<Data> fetcher) {
        }
    }
}
