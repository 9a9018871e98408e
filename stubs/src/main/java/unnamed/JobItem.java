// Stand-in for the data-transport library's internals: the transport context that an upload is run for; the files use it as a type only.
package unnamed;

public class JobItem {
}
