package unnamed;

public final class QueueStaleTask extends fh0 {

    public final qp0 executor;

    public QueueStaleTask(qp0 gmsInfoService, yn0 scheduler) {
        super(scheduler);
        this.executor = gmsInfoService;
    }

    @Override
    public final void a() {
        // Only logs a message; this method leaves the queued tasks untouched.
        executor.l().i.a("Tasks have been queued for a long time");
    }

}
