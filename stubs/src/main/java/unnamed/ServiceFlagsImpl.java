// Stand-in for the analytics-measurement library's internals: the flags implementation that ServiceSupplier supplies.
package unnamed;

public class ServiceFlagsImpl implements ServiceFlags {
}
