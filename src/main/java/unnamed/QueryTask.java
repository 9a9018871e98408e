package unnamed;

import java.util.concurrent.Callable;

public final class QueryTask
    implements Callable {
    public final String arg1;
    public final String arg2;
    public final String arg3;

    public final en0 owner;

    public QueryTask(en0 owner, String arg1, String arg2,
              String arg3) {
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Runs the query with the three arguments.
     *
     * @return computed result
     */
    @Override
    public final Object call() {
        owner.a.L();
        return owner.a.E().X(this.arg1,
                this.arg2,
                this.arg3);
    }
}
