package unnamed;

public final class SingletonProvider implements Supplier{
    /**
     * Created when the class loads. Public and not final, so it can be reassigned.
     */
    public static SingletonProvider instance = new SingletonProvider();
    public final Supplier<DataProvider> provider;

    public SingletonProvider() {
        RolloutFlagProvider nsp = new RolloutFlagProvider();
        MemoizedSupplier memo = new MemoizedSupplier<>(nsp);
        this.provider = SupplierFactory.wrap(memo);
    }

    public static boolean isEnabled(){
        // Reads through the static instance, not through a caller's own object.
        return ((DataProvider) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return (DataProvider) this.provider.get();
    }
}
