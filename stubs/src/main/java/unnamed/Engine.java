// Stand-in for the image-loading library's internals: the load engine; ResourceLruCache hands evicted resources to its recycler e.
package unnamed;

public class Engine {
    public ResourceRecycler e;

    public static class ResourceRecycler {
        public void a(Resource<?> resource) {
        }
    }
}
