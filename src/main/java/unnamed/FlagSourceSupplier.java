/*
 * Shared supplier of FlagSource that forwards every get to one supplier built via
 * Suppliers.memoize around a FreeRideEngagementFlag.
 */
package unnamed;

public final class FlagSourceSupplier implements Supplier<FlagSource> {
  public static FlagSourceSupplier INSTANCE = new FlagSourceSupplier();
  public final Supplier<FlagSource> delegate;

  public FlagSourceSupplier() {
    this.delegate = Suppliers.memoize(new InstanceSupplier<>(new FreeRideEngagementFlag()));
  }

  @Override
  public FlagSource get() {
    return delegate.get();
  }
}
