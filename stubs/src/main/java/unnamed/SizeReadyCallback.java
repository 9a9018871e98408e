// Stand-in for the image-loading library's internals: the callback that receives a target's size; only its type is used.
package unnamed;

public interface SizeReadyCallback {
}
