package unnamed;

/**
 * Holder that supplies a {@link ConfigValue}.
 */
public final class ProviderHolder implements ValueSupplier {
    public static ProviderHolder INSTANCE = new ProviderHolder();
    public final ValueSupplier<ConfigValue> provider;
    
    public ProviderHolder() {
        UpdateWithAnalyticsFixFlag factory = new UpdateWithAnalyticsFixFlag();
        MemoizedSupplier instanceFactory = new MemoizedSupplier<>(factory);
        
        this.provider = SupplierFactory.create(instanceFactory);
    }
    
    @Override
    public final Object get() {
        return this.provider.get();
    }
}
