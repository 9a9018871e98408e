// Stand-in for the analytics-measurement library's internals: the store a TimestampHolder holds; the files use it as a type only.
package unnamed;

public class StateStore {
}
