// Stand-in for the data-transport library's internals: the synchronization guard and the critical section it runs.
package unnamed;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
