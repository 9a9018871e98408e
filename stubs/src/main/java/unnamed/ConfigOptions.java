// Stand-in for the analytics-measurement library's internals: the options a ConfigFlag is built with; the files use it as a type only.
package unnamed;

public class ConfigOptions {
}
