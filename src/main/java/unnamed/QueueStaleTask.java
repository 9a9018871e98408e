package unnamed;

public final class QueueStaleTask extends Job {

    public final MeasurementService executor;

    public QueueStaleTask(MeasurementService gmsInfoService, Scheduler scheduler) {
        super(scheduler);
        this.executor = gmsInfoService;
    }

    @Override
    public final void execute() {
        // Only logs a message; this method leaves the queued tasks untouched.
        executor.getLogger().warning.log("Tasks have been queued for a long time");
    }

}
