// Stand-in for the Play services common library's internals: the registered-listener record; the files use it as a type only.
package unnamed;

public class RegisteredListener {
}
