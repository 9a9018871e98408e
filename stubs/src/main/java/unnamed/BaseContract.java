// Stand-in for an unidentified library's internals: the base interface that the renamed Duplicable extends.
package unnamed;

public interface BaseContract {
}
