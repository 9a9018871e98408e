// Stand-in for the analytics-measurement library's internals: the flags implementation that SingletonSupplier supplies.
package unnamed;

public class ProviderModule implements ProvidedValue {
}
