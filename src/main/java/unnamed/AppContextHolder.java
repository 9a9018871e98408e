/*
 * Immutable wrapper that passes one AppContext around as a single final reference.
 */
package unnamed;

/**
 * Holds one AppContext, fixed at construction.
 */
public final class AppContextHolder {
    public final AppContext value;

    public AppContextHolder(AppContext appContext) {
        this.value = appContext;
    }
}
