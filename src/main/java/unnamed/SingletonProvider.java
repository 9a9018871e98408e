/*
 * Holds one static instance that wraps a RolloutFlagProvider in an InstanceSupplier passed through
 * Suppliers.memoize. isEnabled() fetches the BooleanFlagSource through that instance and reports
 * whether it is active.
 */
package unnamed;

public final class SingletonProvider implements Supplier{
    public static SingletonProvider instance = new SingletonProvider();
    public final Supplier<BooleanFlagSource> provider;

    public SingletonProvider() {
        RolloutFlagProvider flagProvider = new RolloutFlagProvider();
        InstanceSupplier supplier = new InstanceSupplier<>(flagProvider);
        this.provider = Suppliers.memoize(supplier);
    }

    public static boolean isEnabled(){
        return ((BooleanFlagSource) instance.get()).isActive();
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
