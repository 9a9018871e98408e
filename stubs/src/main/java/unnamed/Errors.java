// Stand-in for the kotlin standard library's internals: the intrinsic check that the renamed lazy value calls when its initializer is gone.
package unnamed;

public final class Errors {
    /**
     * This stub returns without throwing. Kotlin's intrinsic throws
     * UninitializedPropertyAccessException.
     */
    public static void throwUninitialized() {
    }
}
