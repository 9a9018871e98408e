/*
 * Empty generic interface with two type parameters and no methods.
 */
package unnamed;

public interface TwoTypeMarker<T, U>{
}
