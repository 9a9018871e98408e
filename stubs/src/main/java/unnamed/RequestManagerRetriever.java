// Stand-in for the image-loading library's internals: the holder of the request manager factory interface; only the type is used.
package unnamed;

public class RequestManagerRetriever {
    public interface RequestManagerFactory {
    }
}
