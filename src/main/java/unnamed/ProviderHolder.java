package unnamed;

public final class ProviderHolder implements Supplier {

    /**
     * Shared singleton; get delegates to the supplier built once in the constructor.
     */
    public static ProviderHolder INSTANCE = new ProviderHolder();

    public final Supplier<ValidationFlags> provider;

    public ProviderHolder() {
        final MeasurementValidationFlags measurementValidation = new MeasurementValidationFlags();
        final MemoizedSupplier<ValidationFlags> memoized = new MemoizedSupplier(measurementValidation);

        this.provider=SupplierFactory.create(memoized);
    }

    @Override
    public final Object get() {
        return provider.get();
    }

}
