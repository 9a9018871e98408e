package unnamed;

public final class FlagSource2Supplier implements Supplier<FlagSource2> {
  public static FlagSource2Supplier INSTANCE = new FlagSource2Supplier();
  public final Supplier<FlagSource2> delegate;

  public FlagSource2Supplier() {
    this.delegate = Suppliers.memoize(new InstanceSupplier<>(new DeeplinkFlagProvider()));
  }

  @Override
  public FlagSource2 get() {
    return delegate.get();
  }
}
