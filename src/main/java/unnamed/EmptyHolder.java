/*
 * Provides one shared instance each of a Transition and a TransitionFactory, both declaring no
 * members of their own.
 */
package unnamed;

public class EmptyHolder<R> implements Transition<R> {
  public static final EmptyHolder<?> EMPTY_INSTANCE = new EmptyHolder<>();
  public static final TransitionFactory<?> EMPTY_FACTORY = new EmptyFactory<>();

  public static class EmptyFactory<R> implements TransitionFactory<R> {
  }
}
