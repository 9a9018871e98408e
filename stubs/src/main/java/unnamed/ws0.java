// Stand-in for the Play services common library's internals: the obfuscated task completion source: b(result) completes it.
package unnamed;

public class ws0<T> {
    public void b(T result) {
    }
}
