// Stand-in for the Play services common library's internals: the listener key; the files use it as a type only.
package unnamed;

public class ListenerKey<L> {
}
