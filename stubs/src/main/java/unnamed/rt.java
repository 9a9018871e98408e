// Stand-in for the data-transport library's internals: the obfuscated creation context that a RequestFactory takes; the files use it as a type only.
package unnamed;

public class rt {
}
