// Stand-in for the analytics-measurement library's internals: a flag with a default value, made by a ConstantSource and read with get().
package unnamed;

public class Flag<T> {
    public static Flag<Boolean> create(ConstantSource source, String name, boolean defaultValue) {
        return null;
    }

    public static Flag<Boolean> define(ConstantSource source, String name, boolean defaultValue) {
        return null;
    }

    public static Flag<Boolean> ofBoolean(ConstantSource source, String name, boolean defaultValue) {
        return null;
    }

    public static Flag<Long> ofLong(ConstantSource source, String name, long defaultValue) {
        return null;
    }

    public T get() {
        return null;
    }
}
