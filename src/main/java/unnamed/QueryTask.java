/*
 * Runs a store query for appId, origin and name as a Callable, so the result can be computed on
 * another thread and collected later.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryTask
    implements Callable {
    public final String appId;
    public final String origin;
    public final String name;

    public final MeasurementBinder owner;

    public QueryTask(MeasurementBinder owner, String appId, String origin,
              String name) {
        this.owner = owner;
        this.appId = appId;
        this.origin = origin;
        this.name = name;
    }

    /**
     * Runs the query with the three arguments.
     *
     * @return computed result
     */
    @Override
    public final Object call() {
        // The service is checked as initialized on every call, before its store is touched.
        owner.service.checkInitialized();
        return owner.service.getStore().query(this.appId,
                this.origin,
                this.name);
    }
}
