// Stand-in for the Play services common library's internals: the wrapper of an object passed across a binder; the files use it as a type only.
package unnamed;

public interface ObjectWrapper {
}
