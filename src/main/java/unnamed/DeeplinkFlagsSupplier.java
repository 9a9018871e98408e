/*
 * Hands out DeeplinkFlags through one delegate built in the constructor: Suppliers.memoize around
 * an InstanceSupplier of a new DeeplinkFlagProvider.
 */
package unnamed;

public final class DeeplinkFlagsSupplier implements Supplier<DeeplinkFlags> {
  public static DeeplinkFlagsSupplier INSTANCE = new DeeplinkFlagsSupplier();
  public final Supplier<DeeplinkFlags> delegate;

  public DeeplinkFlagsSupplier() {
    this.delegate = Suppliers.memoize(new InstanceSupplier<>(new DeeplinkFlagProvider()));
  }

  @Override
  public DeeplinkFlags get() {
    return delegate.get();
  }
}
