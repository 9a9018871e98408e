// Stand-in for the data-transport library's internals: the obfuscated transport backend that a RequestFactory makes; the files use it as a type only.
package unnamed;

public interface wt {
}
