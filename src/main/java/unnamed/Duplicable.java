/*
 * Contract for objects that are also Cloneable and offer a copy method returning a Duplicable.
 */
package unnamed;

public interface Duplicable extends BaseContract, Cloneable {
  Duplicable copy();
}
