package unnamed;

/**
 * Factory that creates a {@code TransportBackend} for a given {@code CreationContext}.
 */
public interface BackendFactory {
  /**
   * Creates the object for the given source.
   *
   * @param creationContext The source to create it for.
   */
  TransportBackend create(CreationContext creationContext);
}
