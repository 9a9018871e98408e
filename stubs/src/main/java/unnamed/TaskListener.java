// Stand-in for the Play services common library's internals: the listener type that a TaskSource takes; the files use it as a type only.
package unnamed;

public interface TaskListener<T> {
}
