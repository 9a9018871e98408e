// Stand-in for the analytics-measurement library's internals: a supplier of one given instance.
package unnamed;

public class InstanceSupplier<T> implements Supplier<T> {
    public InstanceSupplier(T instance) {
    }

    @Override
    public T get() {
        return null;
    }
}
