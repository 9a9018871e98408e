// Stand-in for the image-loading library's internals: the load engine; ResourceLruCache hands evicted resources to its resource recycler.
package unnamed;

public class Engine {
    public ResourceRecycler resourceRecycler;

    public static class ResourceRecycler {
        public void recycle(Resource<?> resource) {
        }
    }
}
