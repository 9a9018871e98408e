package unnamed;

/**
 * Factory that creates a {@code wt} for a given {@code rt}.
 */
public interface RequestFactory {
  /**
   * Creates the object for the given source.
   *
   * @param request The source to create it for.
   */
  wt create(rt request);
}
