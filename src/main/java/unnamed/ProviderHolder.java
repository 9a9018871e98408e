/*
 * Holds two suppliers, each wrapped by Suppliers.memoize and built once per instance. get reads
 * the one over the measurement validation flags, and getConfigValue reads the one over the
 * update-with-analytics-fix flag. A shared INSTANCE is created when the class loads.
 */
package unnamed;

public final class ProviderHolder implements Supplier {

    public static ProviderHolder INSTANCE = new ProviderHolder();

    public final Supplier<ValidationConfig> provider;

    /** Supplies the {@link ReadyCheck} of the update_with_analytics_fix flag. */
    public final Supplier<ReadyCheck> configProvider;

    public ProviderHolder() {
        final MeasurementValidationFlags measurementValidation = new MeasurementValidationFlags();
        final InstanceSupplier<ValidationConfig> memoized = new InstanceSupplier(measurementValidation);

        this.provider=Suppliers.memoize(memoized);
        this.configProvider = Suppliers.memoize(new InstanceSupplier<>(new UpdateWithAnalyticsFixFlag()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }

    public final Object getConfigValue() {
        return this.configProvider.get();
    }

}
