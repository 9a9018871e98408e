// Stand-in for the image-loading library's internals: a supplier of values; only its type is used.
package unnamed;

public interface Provider<T> {
}
