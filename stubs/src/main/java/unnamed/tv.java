// Stand-in for the data-transport library's internals: the obfuscated synchronization guard; a is the section it runs.
package unnamed;

public interface tv {
    interface a {
        Object a();
    }
}
