// Stand-in for the analytics-measurement library's internals: the value a AppContextHolder holds; the files use it as a type only.
package unnamed;

public class AppContext {
}
