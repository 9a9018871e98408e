// Stand-in for the kotlin standard library's internals: the marker that the renamed lazy value holds until it is initialized.
package unnamed;

public final class Uninitialized {
    /**
     * Stays null unless assigned, unlike Kotlin's fixed non-null marker.
     */
    public static Object VALUE;
}
