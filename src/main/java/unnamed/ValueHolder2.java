package unnamed;

/**
 * Holds one AppContext, fixed at construction.
 */
public final class ValueHolder2 {
    public final AppContext value;

    public ValueHolder2(AppContext appContext) {
        this.value = appContext;
    }
}
