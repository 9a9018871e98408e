package unnamed;

/**
 * The transition handed to {@link ImageTarget#onResourceReady} along with a loaded image. The
 * loader applies none and passes null.
 *
 * @param <R> The type of resource being transitioned.
 */
public interface Transition<R> {
}
