/*
 * Shared instance whose get delegates to a supplier made by Suppliers.memoize around an
 * InstanceSupplier of a new ProviderModule.
 */
package unnamed;

public final class SingletonSupplier implements Supplier {

    public static SingletonSupplier instance = new SingletonSupplier();

    public final Supplier<ProvidedValue> provider;

    public SingletonSupplier() {
        provider = Suppliers.memoize(new InstanceSupplier<>(new ProviderModule()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
