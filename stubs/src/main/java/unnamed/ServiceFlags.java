// Stand-in for the analytics-measurement library's internals: the flags interface that ServiceSupplier supplies; the files use it as a type only.
package unnamed;

public interface ServiceFlags {
}
