package unnamed;

public final class ProviderHolder implements Supplier {

    /**
     * Shared singleton; get delegates to the supplier built once in the constructor.
     */
    public static ProviderHolder INSTANCE = new ProviderHolder();

    public final Supplier<ValidationFlags> provider;

    /** Supplies the {@link ConfigValue} of the update_with_analytics_fix flag. */
    public final ValueSupplier<ConfigValue> configProvider;

    public ProviderHolder() {
        final MeasurementValidationFlags measurementValidation = new MeasurementValidationFlags();
        final MemoizedSupplier<ValidationFlags> memoized = new MemoizedSupplier(measurementValidation);

        this.provider=SupplierFactory.create(memoized);
        this.configProvider = SupplierFactory.create(new MemoizedSupplier<>(new UpdateWithAnalyticsFixFlag()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }

    public final Object getConfigValue() {
        return this.configProvider.get();
    }

}
