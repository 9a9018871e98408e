package unnamed;

public final class ConfigProvider implements Supplier{
    /**
     * Created when the class loads and public and non-final. get() returns the wrapped supplier's
     * ConfigFlags.
     */
    public static ConfigProvider instance = new ConfigProvider();
    public final Supplier<ReadyCheck> provider;

    public ConfigProvider() {
        SyntheticDataFlagProvider nsp = new SyntheticDataFlagProvider();
        InstanceSupplier memo = new InstanceSupplier<>(nsp);
        this.provider = Suppliers.memoize(memo);
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
