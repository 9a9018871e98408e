// Stand-in for the analytics-measurement library's internals: the clock passed to PrefsCounter and held by the runtime; the files use it as a type only.
package unnamed;

public class ConfigHolder {
}
