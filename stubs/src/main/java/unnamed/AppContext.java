// Stand-in for the analytics-measurement library's internals: the value a ValueHolder2 holds; the files use it as a type only.
package unnamed;

public class AppContext {
}
