// Stand-in for the data-transport library's internals: the store of events waiting to be uploaded.
package unnamed;

public interface EventStore {
    Object loadBatch(JobItem context);
}
