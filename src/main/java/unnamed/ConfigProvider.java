package unnamed;

public final class ConfigProvider implements Supplier{
    /**
     * Created when the class loads and public and non-final. get() returns the wrapped supplier's
     * ReadyCheck.
     */
    public static ConfigProvider instance = new ConfigProvider();
    public final Supplier<ReadyCheck> provider;

    public ConfigProvider() {
        SyntheticDataFlagProvider flagProvider = new SyntheticDataFlagProvider();
        InstanceSupplier supplier = new InstanceSupplier<>(flagProvider);
        this.provider = Suppliers.memoize(supplier);
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
