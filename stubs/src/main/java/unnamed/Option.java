// Stand-in for the image-loading library's internals: a named load option with a default value.
package unnamed;

public final class Option<T> {
    public static <T> Option<T> create(String key, T defaultValue) {
        return null;
    }
}
