// Stand-in for the image-loading library's internals: the factory of transitions; only its type is used.
package unnamed;

public interface TransitionFactory<R> {
}
