// Stand-in for the image-loading library's internals: a resource that can be prepared before use.
package unnamed;

public interface Initializable {
    void prepare();
}
