package unnamed;

import java.util.List;

/**
 * Clears the list it is given.
 */
public class ListClearer implements Pools.Resetter {
  /**
   * The argument must be a List. Anything else throws ClassCastException, and null throws
   * NullPointerException.
   */
  @Override
  public void reset(Object object) {
    ((List) object).clear();
  }
}
