/*
 * Singleton supplier that always returns the one ServiceFlagsImpl created with it, through a
 * memoized delegate.
 */
package unnamed;

public final class ServiceSupplier implements Supplier {
    public static ServiceSupplier INSTANCE = new ServiceSupplier();
    public final Supplier<ServiceFlags> delegate = Suppliers.memoize(new InstanceSupplier<ServiceFlags>(new ServiceFlagsImpl()));

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
