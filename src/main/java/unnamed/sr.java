package unnamed;

/**
 * Marker interface with two type parameters that declares no methods.
 */
public interface sr<T, U>{
}
