package unnamed;

public final class ConfigProvider implements Supplier{
    /**
     * Created when the class loads and public and non-final. get() returns the wrapped supplier's
     * ConfigFlags.
     */
    public static ConfigProvider instance = new ConfigProvider();
    public final Supplier<ConfigFlags> provider;

    public ConfigProvider() {
        SyntheticDataFlagProvider nsp = new SyntheticDataFlagProvider();
        MemoizedSupplier memo = new MemoizedSupplier<>(nsp);
        this.provider = SupplierFactory.wrap(memo);
    }

    @Override
    public final Object get() {
        return (ConfigFlags) this.provider.get();
    }
}
