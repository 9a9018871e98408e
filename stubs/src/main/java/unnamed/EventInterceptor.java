// Stand-in for the analytics-measurement library's internals: the event interceptor that HostComponent holds; the files use it as a type only.
package unnamed;

public interface EventInterceptor {
}
