// Stand-in for the analytics-measurement library's internals: the obfuscated event interceptor that HostComponent holds; the files use it as a type only.
package unnamed;

public interface co0 {
}
